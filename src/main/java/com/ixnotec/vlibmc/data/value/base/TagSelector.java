/*
 * Enumerates the ways a tag can be selected, each carrying a lookup name and two flags, and maps
 * ordinals and names back to constants.
 */
package com.ixnotec.vlibmc.data.value.base;

import com.ixnotec.vlib.util.annotations.NotNull;

/**
 * Defines how a tag should be selected
 */
public enum TagSelector {

    /**
     * The third argument sets hasMultiple, true for the ALL entries only; the second sets
     * hasProperty, false only for ALL and FIRST.
     */
    ALL("all", false, true),
    ALL_WHITELISTED("all_whitelisted", true, true),
    ALL_WITH_BLACKLIST("all_with_blacklist", true, true),
    FIRST("first", false, false),
    FIRST_WHITELISTED("first_whitelisted", true, false),
    FIRST_PREFERRED("first_preferred", true, false), // Same as whitelist but if it fails it will return any of the tag
    FIRST_WITH_BLACKLIST("first_with_blacklist", true, false);

    private final String name;
    private final boolean hasProperty;
    private final boolean hasMultiple;

    TagSelector(String name, boolean hasProperty, boolean hasMultiple) {
        this.name = name;
        this.hasProperty = hasProperty;
        this.hasMultiple = hasMultiple;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasProperty() {
        return this.hasProperty;
    }
    public boolean hasMultiple() {
        return this.hasMultiple;
    }

    private static TagSelector[] ALL_VALUES = values();

    /**
     * Wraps with modulo, so with seven constants from(9) gives index 2, ALL_WITH_BLACKLIST; the
     * ordinal must be non-negative.
     */
    public static TagSelector from(int ordinal) {
        return ALL_VALUES[ordinal % ALL_VALUES.length];
    }

    /**
     * Exact, case-sensitive match on the name field; returns null when nothing matches.
     */
    public static TagSelector from(@NotNull String name) {
        for(TagSelector ts : ALL_VALUES)
            if(ts.name.equals(name)) return ts;
        return null;
    }

    public static TagSelector from(@NotNull String name, TagSelector def) {
        TagSelector ret = from(name);
        return ret == null ? def : ret;
    }
}
