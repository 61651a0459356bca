/*
 * Turns a JSON object into an input or output ingredient. It asks IngredientDeserializerRegistry
 * which registered identifier appears among the object's keys, then hands the object to the Gson
 * context with the Type registered for that identifier.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.ixnotec.vlib.util.annotations.Nullable;

import java.lang.reflect.Type;

public class IngredientUtil {

    public static <T> @Nullable IInputIngredient<T> deserializeInput(JsonObject jo, JsonDeserializationContext context) {
        if(jo == null) return null;
        Type t = IngredientDeserializerRegistry.get().findInputType(jo);
        if(t == null) return null;
        // Gson dispatches to whatever adapter its context holds for t. The result is null earlier
        // when jo is null or no key matches.
        return context.deserialize(jo, t);
    }

    public static <T> @Nullable IOutputIngredient<T> deserializeOutput(JsonObject jo, JsonDeserializationContext context) {
        if(jo == null) return null;
        Type t = IngredientDeserializerRegistry.get().findOutputType(jo);
        if(t == null) return null;
        return context.deserialize(jo, t);
    }

}
