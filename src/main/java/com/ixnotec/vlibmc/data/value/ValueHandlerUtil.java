package com.ixnotec.vlibmc.data.value;

import com.google.gson.JsonObject;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.data.value.base.ValueTypes;
import com.ixnotec.vlibmc.util.wrapped.VLID;

/**
 * Reads the shared parts of value and ingredient JSON.
 */
public class ValueHandlerUtil {

    /**
     * "check_type": the operator a number checker compares with, as its symbol (">=") or name.
     * Missing or unknown gives def.
     */
    public static RelationalOperator getNumberCheckType(JsonObject jo, RelationalOperator def) {
        return getCheckType(jo, ValueTypes.FLAG_NUMBER_CHECK_TYPE, def);
    }

    /**
     * "count_check_type", as getNumberCheckType.
     */
    public static RelationalOperator getCountCheckType(JsonObject jo, RelationalOperator def) {
        return getCheckType(jo, ValueTypes.FLAG_COUNT_CHECK_TYPE, def);
    }

    /**
     * "amount_check_type", as getNumberCheckType.
     */
    public static RelationalOperator getAmountChecktype(JsonObject jo, RelationalOperator def) {
        return getCheckType(jo, ValueTypes.FLAG_AMOUNT_CHECK_TYPE, def);
    }

    private static RelationalOperator getCheckType(JsonObject jo, String key, RelationalOperator def) {
        return RelationalOperator.from(JsonUtil.getAsString(jo, key), def);
    }

    /**
     * The object names a tag per mod loader, e.g. {"forge":"forge:ingots/iron","fabric":"c:iron_ingots"};
     * the running loader's entry is the tag. Null when the object or that entry is missing.
     */
    public static @Nullable VLID loadModloaderTag(@Nullable JsonObject jo) {
        if (jo == null) return null;
        return VLID.from(JsonUtil.getAsString(jo, VLibMC.getModUtil().getModLoaderID()));
    }

}
