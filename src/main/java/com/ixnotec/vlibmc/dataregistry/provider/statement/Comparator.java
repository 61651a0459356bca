/*
 * Defines named comparison strategies that test two values of one type under a RelationalOperator,
 * and keeps a shared lookup from each strategy's string ID to its single instance. Each strategy
 * adds itself to that map when it is constructed, so all nine constants are found by ID as soon as
 * the class is initialized. getFromID and has only read the map. The six numeric strategies handle
 * all six relational cases, while the boolean, char and string ones answer only EQUAL and
 * NOT_EQUAL and return false for any other operator.
 */
package com.ixnotec.vlibmc.dataregistry.provider.statement;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;

import java.util.Map;
import java.util.Objects;

public abstract class Comparator<DATA_TYPE> {

    /**
     * Maps each ID to its comparator and is filled by the constructor. It is declared above the
     * constants so it already exists when their constructors run; declared below them it would
     * still be null then. Guava's newConcurrentMap gives a ConcurrentHashMap, which rejects null
     * keys.
     */
    private static Map<String, Comparator> ALL = Maps.newConcurrentMap();

    /**
     * Gets a comparator based on the TypeID.
     * @param string typeID
     * @return Comparator with the associated ID, or null if none is found
     */
    public static Comparator getFromID(String string) {
        // Unlike has, there is no null check here, so a null ID reaches containsKey on the
        // concurrent map, which throws a NullPointerException.
        if (ALL.containsKey(string)) {
            return ALL.get(string);
        } else {
            return null;
        }
    }

    /**
     * Checks that the comparator exists
     * @param string typeID
     * @return true if has comparator, otherwise false
     */
    public static boolean has(String string) {

        if (StringUtil.isNullOrEmpty(string)) {
            return false;
        }

        return ALL.containsKey(string);
    }

    protected final String id;

    /**
     * Private, so only the anonymous subclasses in this class can create comparators. Because put
     * replaces any earlier entry, a second comparator with an ID already in use would take over
     * lookups for that ID.
     */
    private Comparator(String id) {
        this.id = id;
        ALL.put(id, this);
    }

    /**
     * Compares left with right
     * @return the True or False value based on DataTest of Left and Right
     */
    public abstract boolean compare(DATA_TYPE left, RelationalOperator testType, DATA_TYPE right);

    public String getID() {
        return id;
    }

    /**
     * Booleans answer only EQUAL and NOT_EQUAL; every other operator falls to default, so
     * GREATER_THAN on true and false gives false.
     */
    public static Comparator<Boolean> BOOLEAN = new Comparator<Boolean>("boolean") {
        @Override
        public boolean compare(Boolean left, RelationalOperator testType, Boolean right) {

            switch (testType) {
                case NOT_EQUAL:
                    return left != right;

                case EQUAL:
                    return left == right;

                default:
                    return false;
            }
        }
    };

    /**
     * All six operators are handled; the ordering cases unbox both operands.
     */
    public static Comparator<Byte> BYTE = new Comparator<Byte>("byte") {
        @Override
        public boolean compare(Byte left, RelationalOperator testType, Byte right) {
            switch (testType) {
                case NOT_EQUAL:
                    return left != right;

                case EQUAL:
                    return left == right;

                case GREATER_THAN:
                    return left > right;

                case LESS_THAN:
                    return left < right;

                case GREATER_THAN_OR_EQUAL:
                    return left >= right;

                case LESS_THAN_OR_EQUAL:
                    return left <= right;

                default:
                    return false;
            }
        }
    };

    /**
     * EQUAL and NOT_EQUAL go through Objects.equals, so two nulls count as equal and null against
     * a value as unequal without throwing; the four ordering cases unbox and throw on null.
     */
    public static Comparator<Short> SHORT = new Comparator<Short>("short") {
        @Override
        public boolean compare(Short left, RelationalOperator testType, Short right) {
            switch (testType) {
                case NOT_EQUAL:
                    return !Objects.equals(left, right);

                case EQUAL:
                    return Objects.equals(left, right);

                case GREATER_THAN:
                    return left > right;

                case LESS_THAN:
                    return left < right;

                case GREATER_THAN_OR_EQUAL:
                    return left >= right;

                case LESS_THAN_OR_EQUAL:
                    return left <= right;

                default:
                    return false;
            }
        }
    };

    /**
     * Registered under "integer", not "int", and that is the string getFromID must be given.
     */
    public static Comparator<Integer> INT = new Comparator<Integer>("integer") {
        @Override
        public boolean compare(Integer left, RelationalOperator testType, Integer right) {
            switch (testType) {
                case NOT_EQUAL:
                    return !Objects.equals(left, right);

                case EQUAL:
                    return Objects.equals(left, right);

                case GREATER_THAN:
                    return left > right;

                case LESS_THAN:
                    return left < right;

                case GREATER_THAN_OR_EQUAL:
                    return left >= right;

                case LESS_THAN_OR_EQUAL:
                    return left <= right;

                default:
                    return false;
            }
        }
    };

    public static Comparator<Long> LONG = new Comparator<Long>("long") {
        @Override
        public boolean compare(Long left, RelationalOperator testType, Long right) {
            switch (testType) {
                case NOT_EQUAL:
                    return !Objects.equals(left, right);

                case EQUAL:
                    return Objects.equals(left, right);

                case GREATER_THAN:
                    return left > right;

                case LESS_THAN:
                    return left < right;

                case GREATER_THAN_OR_EQUAL:
                    return left >= right;

                case LESS_THAN_OR_EQUAL:
                    return left <= right;

                default:
                    return false;
            }
        }
    };

    /**
     * Equality uses Float.equals while ordering uses primitive comparison, and they disagree at
     * the edges: for 0.0f and -0.0f, EQUAL is false yet both GREATER_THAN_OR_EQUAL and
     * LESS_THAN_OR_EQUAL are true, and NaN equals NaN under EQUAL while every ordering case on NaN
     * is false.
     */
    public static Comparator<Float> FLOAT = new Comparator<Float>("float") {
        @Override
        public boolean compare(Float left, RelationalOperator testType, Float right) {
            switch (testType) {
                case NOT_EQUAL:
                    return !Objects.equals(left, right);

                case EQUAL:
                    return Objects.equals(left, right);

                case GREATER_THAN:
                    return left > right;

                case LESS_THAN:
                    return left < right;

                case GREATER_THAN_OR_EQUAL:
                    return left >= right;

                case LESS_THAN_OR_EQUAL:
                    return left <= right;

                default:
                    return false;
            }
        }
    };

    /**
     * Same split as FLOAT: Double.equals for the two equality cases, primitive comparison for the
     * rest.
     */
    public static Comparator<Double> DOUBLE = new Comparator<Double>("double") {
        @Override
        public boolean compare(Double left, RelationalOperator testType, Double right) {
            switch (testType) {
                case NOT_EQUAL:
                    return !Objects.equals(left, right);

                case EQUAL:
                    return Objects.equals(left, right);

                case GREATER_THAN:
                    return left > right;

                case LESS_THAN:
                    return left < right;

                case GREATER_THAN_OR_EQUAL:
                    return left >= right;

                case LESS_THAN_OR_EQUAL:
                    return left <= right;

                default:
                    return false;
            }
        }
    };

    /**
     * Equality calls equals on left, so a null right just gives EQUAL false, but a null left
     * throws. Ordering operators fall to default and return false.
     */
    public static Comparator<Character> CHAR = new Comparator<Character>("char") {
        @Override
        public boolean compare(Character left, RelationalOperator testType, Character right) {
            switch (testType) {
                case NOT_EQUAL:
                    return !left.equals(right);

                case EQUAL:
                    return left.equals(right);

                default:
                    return false;
            }
        }
    };

    /**
     * String.equals is exact and case-sensitive: "a" against "A" gives NOT_EQUAL true. As with
     * CHAR, ordering operators return false.
     */
    public static Comparator<String> STRING = new Comparator<String>("string") {
        @Override
        public boolean compare(String left, RelationalOperator testType, String right) {
            switch (testType) {
                case NOT_EQUAL:
                    return !left.equals(right);

                case EQUAL:
                    return left.equals(right);

                default:
                    return false;
            }
        }
    };

}
