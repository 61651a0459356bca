package com.ixnotec.vlibmc.data.recipe.base;

import com.ixnotec.vlib.util.StringUtil;

public enum RecipeOverride {

    NONE("none"),
    REPLACE("replace"),
    DISABLE("disable");

    private final String name;

    RecipeOverride(String name) {
        this.name = name;
    }

    public static final RecipeOverride[] ALL = values();

    /**
     * Matching is case-insensitive. A null, empty or unknown name gives NONE.
     */
    public static RecipeOverride from(String name) {
        if (StringUtil.isNullOrEmpty(name)) {
            return NONE;
        } else {
            if (name.equalsIgnoreCase("replace")) {
                return REPLACE;
            }
            if (name.equalsIgnoreCase("disable")) {
                return DISABLE;
            }
            return NONE;
        }
    }

    /**
     * Matching is exact and case-sensitive against the lower-case names, so "Replace" falls back
     * to def, unlike from(String).
     */
    public static RecipeOverride from(String name, RecipeOverride def) {
        if (StringUtil.isNullOrEmpty(name)) {
            return def;
        } else {
            for (RecipeOverride o : ALL) {
                if (o.name.equals(name)) {
                    return o;
                }
            }
            return def;
        }
    }

}
