package com.ixnotec.vlibmc.util.nbt;

/**
 * How an expected tag is compared with an actual one. Lookup is by the lowercase name each
 * constant carries, and matching is case-sensitive.
 */
public enum NBTCheckType {

    STRICT("strict");

    private final String name;

    NBTCheckType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static NBTCheckType from(String name, NBTCheckType def) {
        for (NBTCheckType t : values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return def;
    }
}
