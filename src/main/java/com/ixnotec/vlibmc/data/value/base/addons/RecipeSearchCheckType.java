/*
 * Names two match modes, close and exact, and resolves them from a name or an ordinal.
 */
package com.ixnotec.vlibmc.data.value.base.addons;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;

/**
 * Checks if the unknown item is close enough to the selected one
 */
public enum RecipeSearchCheckType {

    CLOSE("close"),
    EXACT("exact")
    ;

    private final String name;


    RecipeSearchCheckType(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    protected static final RecipeSearchCheckType[] ALL = RecipeSearchCheckType.values();

    /**
     * A null name matches nothing, since equals on a non-null name returns false for null.
     */
    @Nullable
    public static RecipeSearchCheckType from(@Nullable String name) {
        for(RecipeSearchCheckType r : ALL) if(r.name.equals(name)) return r;
        return null;
    }

    /**
     * Falls back to def when no name matches, so the result is non-null only if def is.
     */
    @NotNull
    public static RecipeSearchCheckType from(@Nullable String name, RecipeSearchCheckType def) {
        RecipeSearchCheckType mode = from(name);
        return (mode != null ? mode : def);
    }

    /**
     * Wraps with modulo: from(3) gives EXACT.
     */
    public static RecipeSearchCheckType from(int ordinal) {
        return ALL[ordinal % ALL.length];
    }
}
