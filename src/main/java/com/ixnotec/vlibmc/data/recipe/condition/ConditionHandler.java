/*
 * Base for a parser that turns a JSON object into one type of ICondition, named by the type
 * string.
 */
package com.ixnotec.vlibmc.data.recipe.condition;

import com.google.gson.JsonObject;

public abstract class ConditionHandler<TYPE extends ICondition> {

    protected final String type;

    public ConditionHandler(String type) {
        this.type = type;
    }

    public abstract TYPE deserialize(JsonObject json);

}
