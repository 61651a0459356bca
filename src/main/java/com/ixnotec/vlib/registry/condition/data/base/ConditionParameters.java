/*
 * Names the parameters a condition type may accept, which Gson reads and writes under the
 * lowercase SerializedName values.
 */
package com.ixnotec.vlib.registry.condition.data.base;

import com.google.gson.annotations.SerializedName;

public enum ConditionParameters {
    @SerializedName("min")
    MIN("min"),
    @SerializedName("max")
    MAX("max"),
    @SerializedName("default")
    DEFAULT("default");

    protected final String name;

    /**
     * Cached once from values(), and getAll returns this same array to every caller, so changing
     * it would change what all callers see.
     */
    private static ConditionParameters[] ALL = values();

    ConditionParameters(String name) {
        this.name = name;
    }

    public static ConditionParameters[] getAll() {
        return ALL;
    }
}
