/*
 * Collects string constants naming value types and flag keys, plus a helper that takes the part
 * after the first colon of a type identifier. The constants are only declared here, and the helper
 * does not check that its result matches any of them.
 */
package com.ixnotec.vlibmc.data.value.base;

import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlib.util.annotations.Nullable;

public class ValueTypes {

    /**
     * With this prefix, an identifier such as raw:int yields int from getReturnDataType.
     */
    public static final String RAW_PREFIX = "raw:";

    public static final String BOOLEAN = "boolean";
    public static final String BYTE = "byte";
    public static final String SHORT = "short";
    public static final String INT = "int";
    public static final String LONG = "long";
    public static final String FLOAT = "float";
    public static final String DOUBLE = "double";
    public static final String CHAR = "char";
    public static final String STRING = "string";

    // Item
    public static final String ITEM = "item";
        /**
         * The indented constants below are plain strings like the rest; indentation does not nest
         * or scope them.
         */
        public static final String FLUID = "fluid";
        public static final String BLOCK = "block";
        public static final String NBT = "nbt";
        public static final String ITEM_TAG = "item_tag";
            public static final String MODLOADER_ITEM_TAG = "modloader_item_tag"; // forge item_tag, fabric cotton item_tag, ...
        public static final String FLUID_TAG = "fluid_tag";
            public static final String MODLOADER_FLUID_TAG = "modloader_fluid_tag"; // forge fluid_tag, fabric cotton fluid_tag, ...
        public static final String BLOCK_TAG = "block_tag";
        public static final String MODLOADER_BLOCK_TAG = "modloader_block_tag"; // forge block_tag, fabric cotton block_tag, ...
        public static final String POTION_TAG = "potion_tag";
        public static final String MODLOADER__TAG = "modloader_potion_tag"; // forge potion_tag, fabric cotton potion_tag, ...
    public static final String BLOCKSTATE = "blockstate";

    public static final String ITEMSTACK = "itemstack";
    public static final String FLUIDSTACK = "fluidstack";


    /*  FLAGS */
    public static final boolean SHOULD_DEBUG = true;  // make a way to turn off and on via the config serverside
    public static final String FLAG_SELECTOR = "selector";
    public static final String FLAG_TYPE = "type";
    public static final String FLAG_VALUES = "values";
    public static final String FLAG_PROPERTIES = "properties";
    public static final String FLAG_VALUE = "value";
    public static final String FLAG_PROPERTY = "property";

    public static final String FLAG_COUNT = "count";
    public static final String FLAG_AMOUNT = "amount";

    /*  Checkers   */
    public static final String FLAG_NBT_CHECK_TYPE = "nbt_check_type";
    public static final String FLAG_DAMAGE_CHECK_TYPE = "damage_check_type";

    public static final String FLAG_COUNT_CHECK_TYPE = "count_check_type";
    public static final String FLAG_AMOUNT_CHECK_TYPE = "amount_check_type";

    public static final String FLAG_NUMBER_CHECK_TYPE = "check_type";


    /**
     * Returns null for null or empty input and for an identifier with no colon. Otherwise it
     * returns only the second colon-separated piece: raw:int gives int, a:b:c gives b, and raw:
     * gives null because split drops the trailing empty piece.
     */
    @Nullable
    public static String getReturnDataType(String typeIdentifier) {
        if(StringUtil.isNullOrEmpty(typeIdentifier)) return null;
        String[] split = typeIdentifier.split(":");
        if(split.length > 1) return split[1];
        return null;
    }
}
