/*
 * Three named check modes, looked up by their lowercase name or by an index into values().
 */
package com.ixnotec.vlibmc.world.level.util;

import com.ixnotec.vlib.util.annotations.Nullable;

public enum BlockStateCheckType {

    STRICT("strict"), FUZZY("fuzzy"), IGNORE("ignore");

    public static final BlockStateCheckType[] ALL = values();

    protected String name;
    BlockStateCheckType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public static BlockStateCheckType from(@Nullable String name) {
        for(BlockStateCheckType b : ALL) {
            // A null name matches nothing, because equals(null) is false, so from returns null.
            if(b.name.equals(name)) {
                return b;
            }
        }
        return null;
    }

    public static BlockStateCheckType from(String name, BlockStateCheckType def) {
        BlockStateCheckType t = from(name);
        return t != null ? t : def;
    }

    public static BlockStateCheckType from(int id) {
        // Ids wrap by modulo, so 4 % 3 = 1 gives FUZZY; id must be zero or more.
        return ALL[id % ALL.length];
    }
}
