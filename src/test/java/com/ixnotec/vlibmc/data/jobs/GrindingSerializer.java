/*
 * Turns one recipe's JSON, {"input": {...}, "output": {...}}, into a GrindingRecipe whose two
 * ingredients are built by IngredientUtil with the Gson context, and supplies blank recipes for
 * disable entries.
 */
package com.ixnotec.vlibmc.data.jobs;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnotec.vlibmc.data.recipe.RecipeSerializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.IngredientUtil;

import java.lang.reflect.Type;

/**
 * A calling mod's serializer: {"input": {ingredient}, "output": {ingredient}}.
 */
public class GrindingSerializer extends RecipeSerializer<GrindingRecipe, GrindingRegistry> {

    public GrindingSerializer(GrindingRegistry registry) {
        super(registry);
    }

    @Override
    public GrindingRecipe deserializeRecipe(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jo = json.getAsJsonObject();
        GrindingRecipe r = new GrindingRecipe();
        // Both keys are read as JSON objects and handed to IngredientUtil with the same context,
        // so any ingredient kind that context knows is accepted.
        r.input = IngredientUtil.deserializeInput(jo.getAsJsonObject("input"), context);
        r.output = IngredientUtil.deserializeOutput(jo.getAsJsonObject("output"), context);
        return r;
    }

    @Override
    protected GrindingRecipe createBlankDisableRecipe() {
        // The blank recipe has null ingredients, so canWriteData is false for it.
        return new GrindingRecipe();
    }
}
