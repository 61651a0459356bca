package com.ixnotec.vlib.util.logic.operators;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reads and writes each constant as its symbol, so JSON holds ">=" rather than
 * "GREATER_THAN_OR_EQUAL".
 */
public enum RelationalOperator implements Serializable {
    @SerializedName("==") EQUAL("=="),
    @SerializedName("!=") NOT_EQUAL("!="),
    @SerializedName(">") GREATER_THAN(">"),
    @SerializedName("<") LESS_THAN("<"),
    @SerializedName(">=") GREATER_THAN_OR_EQUAL(">="),
    @SerializedName("<=") LESS_THAN_OR_EQUAL("<=");

    private static RelationalOperator[] ALL = values();

    private final String symbol;

    RelationalOperator(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Returns the shared array; callers must not modify it.
     */
    public static RelationalOperator[] getAll() {
        return ALL;
    }

    /**
     * Accepts the symbol (">=") or the constant's name in any case ("greater_than_or_equal").
     * Null or anything else gives dflt.
     */
    public static RelationalOperator from(String str, RelationalOperator dflt) {
        for (RelationalOperator operator : ALL) {
            if (operator.symbol.equals(str) || operator.name().equalsIgnoreCase(str)) {
                return operator;
            }
        }
        return dflt;
    }

    /**
     * Same matching as from, but an unknown operator throws IllegalArgumentException.
     */
    public static RelationalOperator getFromString(String str) {
        RelationalOperator operator = from(str, null);
        if (operator == null) throw new IllegalArgumentException("Unknown relational operator: " + str);
        return operator;
    }
}
