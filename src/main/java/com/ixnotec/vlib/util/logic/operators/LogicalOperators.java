/*
 * Enum of the logical operators AND, OR and NOT, which Gson reads and writes as "&&", "||" and "!"
 * through SerializedName.
 */
package com.ixnotec.vlib.util.logic.operators;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum LogicalOperators implements Serializable {
    @SerializedName("&&") AND("&&"),
    @SerializedName("||") OR("||"),
    @SerializedName("!") NOT("!");

    private static LogicalOperators[] ALL = values();

    private final String symbol;

    LogicalOperators(String symbol) {
        this.symbol = symbol;
    }

    public static LogicalOperators[] getAll() {
        return ALL;
    }

}
