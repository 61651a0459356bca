/*
 * Enum of arithmetic operators, each carrying its symbol; SerializedName makes Gson read and write
 * that symbol, such as "+", instead of the constant name.
 */
package com.ixnotec.vlib.util.logic.operators;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ArithmeticOperators implements Serializable {
    @SerializedName("+")  ADDITION("+"),
    @SerializedName("-") SUBTRACTION("-"),
    @SerializedName("*") MULTIPLICATION("*"),
    @SerializedName("/") DIVISION("/"),
    @SerializedName("%") MODULUS("%"),

    @SerializedName("++") INCREMENT("++"),
    @SerializedName("--") DECREMENT("--");

    /**
     * Built once at class load; getAll returns this same array, not a copy.
     */
    private static ArithmeticOperators[] ALL = values();

    private final String symbol;

    ArithmeticOperators(String symbol) {
        this.symbol = symbol;
    }

    public static ArithmeticOperators[] getAll() {
        return ALL;
    }

}
