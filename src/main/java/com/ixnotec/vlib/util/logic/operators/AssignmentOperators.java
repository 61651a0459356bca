/*
 * Enum of simple and compound assignment operators; through SerializedName, Gson maps each to its
 * symbol in JSON, so "+=" reads as ADD_ASSIGN and ADD_ASSIGN writes as "+=".
 */
package com.ixnotec.vlib.util.logic.operators;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum AssignmentOperators implements Serializable {
    @SerializedName("=") ASSIGN("="),

    @SerializedName("+=")  ADD_ASSIGN("+="),
    @SerializedName("-=") SUBTRACT_ASSIGN("-="),
    @SerializedName("*=") MULTIPLY_ASSIGN("*="),
    @SerializedName("/=") DIVIDE_ASSIGN("/="),
    @SerializedName("%=") MODULUS_ASSIGN("%="),

    @SerializedName("<<=") LEFT_SHIFT_ASSIGN("<<="),
    @SerializedName(">>=") RIGHT_SHIFT_ASSIGN(">>="),
    @SerializedName("&=")  BITWISE_AND_ASSIGN("&="),
    @SerializedName("|=")  BITWISE_OR_ASSIGN("|="),
    @SerializedName("^=")  BITWISE_XOR_ASSIGN("^=");

    /**
     * values() runs once at class load; getAll hands out this one shared array rather than a copy.
     */
    private static AssignmentOperators[] ALL = values();

    private final String symbol;

    AssignmentOperators(String symbol) {
        this.symbol = symbol;
    }

    public static AssignmentOperators[] getAll() {
        return ALL;
    }
}
