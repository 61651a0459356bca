/*
 * Three-state setting, NONE, REPLACE or DISABLE, parsed from text by its lowercase name.
 * from(String) maps null or empty text to NONE and otherwise matches "replace" or "disable" in any
 * case. So "Replace" gives REPLACE, while an unknown "remove" falls back to NONE.
 */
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

    /**
     * values() returns a fresh array on every call, so it is taken once here and reused by the
     * lookup in from(String, RecipeOverride).
     */
    public static final RecipeOverride[] ALL = values();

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
     * Matching is case-insensitive, as in from(String). A null, empty or unknown name gives def.
     */
    public static RecipeOverride from(String name, RecipeOverride def) {
        if (StringUtil.isNullOrEmpty(name)) {
            return def;
        } else {
            for (RecipeOverride o : ALL) {
                if (o.name.equalsIgnoreCase(name)) {
                    return o;
                }
            }
            return def;
        }
    }

}
