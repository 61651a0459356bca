package com.ixnotec.vlibmc.dataregistry.recipe;

import com.ixnotec.vlib.util.StringUtil;

public enum RecipeOverride {

    /**
     * Override flag for recipe decides whether this recipe merges with an existing recipe
     * null / none : the recipes will merge by the merging method defined for that registry
     * replace : this recipe will replace any recipes that equal this recipes recipeid
     * disable : this recipe will not be added to the registry
     */

    NONE("none"), REPLACE("replace"), DISABLE("disable");

    private final String name;

    RecipeOverride(String name) {
        this.name = name;
    }

    /**
     * Matching ignores case. Null, empty or unknown names fall back to NONE, so "Replace" gives
     * REPLACE and "foo" gives NONE.
     */
    public static RecipeOverride getFromName(String name) {
        if(StringUtil.isNullOrEmpty(name)) return NONE;
        if(name.equalsIgnoreCase("replace")) return REPLACE;
        if(name.equalsIgnoreCase("disable")) return DISABLE;
        return NONE;
    }

}
