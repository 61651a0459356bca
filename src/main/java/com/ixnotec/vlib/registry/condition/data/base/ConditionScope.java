/*
 * Lists the levels a condition can apply at, which Gson reads and writes under the lowercase
 * SerializedName values.
 */
package com.ixnotec.vlib.registry.condition.data.base;

import com.google.gson.annotations.SerializedName;

public enum ConditionScope {
    @SerializedName("player")
    PLAYER("player"),
    @SerializedName("world")
    WORLD("world"),
    @SerializedName("global")
    GLOBAL("global");

    private final String identifier;

    /**
     * Cached once, and getAll hands out this same array instead of a new copy.
     */
    private static ConditionScope[] ALL = values();

    ConditionScope(String identifier) {
        this.identifier = identifier;
    }

    public static ConditionScope[] getAll() { return ALL; }
}
