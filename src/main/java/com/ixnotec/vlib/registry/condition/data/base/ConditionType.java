/*
 * Enumerates the value types a condition can hold, each with its serialized name, the relational
 * operators it allows and the parameters it accepts. Boolean and string allow only equality and
 * inequality and accept only a default value, while the six numeric types take every operator and
 * every parameter. getFromName maps a name back to its type and falls back to INVALID.
 */
package com.ixnotec.vlib.registry.condition.data.base;

import com.google.gson.annotations.SerializedName;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;

public enum ConditionType {
    @SerializedName("boolean")
    BOOLEAN("boolean", new RelationalOperator[] {RelationalOperator.EQUAL, RelationalOperator.NOT_EQUAL}, new ConditionParameters[]{ConditionParameters.DEFAULT}),
    /**
     * Every numeric type receives the arrays returned by getAll; for parameters this is the one
     * cached ConditionParameters array, so these types share it.
     */
    @SerializedName("byte")
    BYTE("byte", RelationalOperator.getAll(), ConditionParameters.getAll()),
    @SerializedName("short")
    SHORT("short", RelationalOperator.getAll(), ConditionParameters.getAll()),
    @SerializedName("int")
    INTEGER("int", RelationalOperator.getAll(), ConditionParameters.getAll()),
    @SerializedName("long")
    LONG("long", RelationalOperator.getAll(), ConditionParameters.getAll()),
    @SerializedName("float")
    FLOAT("float", RelationalOperator.getAll(), ConditionParameters.getAll()),
    @SerializedName("double")
    DOUBLE("double", RelationalOperator.getAll(), ConditionParameters.getAll()),
    @SerializedName("string")
    STRING("string", new RelationalOperator[] {RelationalOperator.EQUAL, RelationalOperator.NOT_EQUAL}, new ConditionParameters[]{ConditionParameters.DEFAULT}),
    /**
     * Has no SerializedName, no operators and no parameters, and serves as the result of
     * getFromName when no name matches.
     */
    INVALID("", new RelationalOperator[]{}, new ConditionParameters[]{});

    private final String name;
    private final RelationalOperator[] operators;
    private final ConditionParameters[] parameters;

    private static ConditionType[] ALL = values();

    ConditionType(String name, RelationalOperator[] operators, ConditionParameters[] parameters) {
        this.name = name;
        this.operators = operators;
        this.parameters = parameters;
    }

    public String getName() {
        return this.name;
    }

    public RelationalOperator[] getOperators() {
        return this.operators;
    }

    public ConditionParameters[] getParameters() {
        return this.parameters;
    }

    public static ConditionType[] getAll() { return ALL; }

    /**
     * Scans every type for an exact, case-sensitive match: "int" yields INTEGER while "Int" and
     * "integer" yield INVALID, and a null name also yields INVALID because equals is called on
     * each type's own name.
     */
    public static ConditionType getFromName(String name) {
        for(ConditionType t : ALL) { if(t.name.equals(name)) return t; }
        return INVALID;
    }
}
