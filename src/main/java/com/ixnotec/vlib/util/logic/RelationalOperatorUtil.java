/*
 * Evaluates a relational operator between two primitives of one type, with one overload each for
 * byte, short, int, long, float and double; each switches on the RelationalOperator and applies
 * the matching Java comparison.
 */
package com.ixnotec.vlib.util.logic;

import com.ixnotec.vlib.util.logic.operators.RelationalOperator;

public class RelationalOperatorUtil {
    /**
     * Byte and short values are promoted to int before comparing, so results match their numeric
     * values; a null operator makes the switch throw NullPointerException.
     */
    public static boolean check(byte left, RelationalOperator operator, byte right) {
        switch (operator) {
            case EQUAL: return left == right;
            case NOT_EQUAL: return left != right;
            case GREATER_THAN: return left > right;
            case LESS_THAN: return left < right;
            case GREATER_THAN_OR_EQUAL: return left >= right;
            case LESS_THAN_OR_EQUAL: return left <= right;
            // Any constant not handled above yields false rather than an exception.
            default: return false;
        }
    }

    public static boolean check(short left, RelationalOperator operator, short right) {
        switch (operator) {
            case EQUAL: return left == right;
            case NOT_EQUAL: return left != right;
            case GREATER_THAN: return left > right;
            case LESS_THAN: return left < right;
            case GREATER_THAN_OR_EQUAL: return left >= right;
            case LESS_THAN_OR_EQUAL: return left <= right;
            default: return false;
        }
    }

    /**
     * For example, check(3, GREATER_THAN_OR_EQUAL, 3) is true and check(3, LESS_THAN, 3) is false.
     */
    public static boolean check(int left, RelationalOperator operator, int right) {
        switch (operator) {
            case EQUAL: return left == right;
            case NOT_EQUAL: return left != right;
            case GREATER_THAN: return left > right;
            case LESS_THAN: return left < right;
            case GREATER_THAN_OR_EQUAL: return left >= right;
            case LESS_THAN_OR_EQUAL: return left <= right;
            default: return false;
        }
    }

    public static boolean check(long left, RelationalOperator operator, long right) {
        switch (operator) {
            case EQUAL: return left == right;
            case NOT_EQUAL: return left != right;
            case GREATER_THAN: return left > right;
            case LESS_THAN: return left < right;
            case GREATER_THAN_OR_EQUAL: return left >= right;
            case LESS_THAN_OR_EQUAL: return left <= right;
            default: return false;
        }
    }

    /**
     * Follows IEEE comparison: if either side is NaN every case is false except NOT_EQUAL, which
     * is true, and 0.0F equals -0.0F.
     */
    public static boolean check(float left, RelationalOperator operator, float right) {
        switch (operator) {
            case EQUAL: return left == right;
            case NOT_EQUAL: return left != right;
            case GREATER_THAN: return left > right;
            case LESS_THAN: return left < right;
            case GREATER_THAN_OR_EQUAL: return left >= right;
            case LESS_THAN_OR_EQUAL: return left <= right;
            default: return false;
        }
    }

    /**
     * Same NaN and signed-zero rules as the float overload, at double precision.
     */
    public static boolean check(double left, RelationalOperator operator, double right) {
        switch (operator) {
            case EQUAL: return left == right;
            case NOT_EQUAL: return left != right;
            case GREATER_THAN: return left > right;
            case LESS_THAN: return left < right;
            case GREATER_THAN_OR_EQUAL: return left >= right;
            case LESS_THAN_OR_EQUAL: return left <= right;
            default: return false;
        }
    }
}
