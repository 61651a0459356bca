/*
 * Turns JSON recipe files into recipes for one registry. The constructor builds a Gson that knows
 * every value handler and ingredient deserializer and maps the registry's recipe class to this
 * object, so parsing that class lands in deserialize. deserialize reads the shared fields,
 * override and conditions, and rejects recipes whose conditions fail. It leaves the body to the
 * subclass, or uses a blank recipe when the file only disables another.
 */
package com.ixnotec.vlibmc.data.recipe;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.io.json.ITypedJsonDeserializer;
import com.ixnotec.vlib.util.ArrayUtil;
import com.ixnotec.vlibmc.data.recipe.base.RecipeOverride;
import com.ixnotec.vlibmc.data.recipe.condition.ConditionHandlerRegistry;
import com.ixnotec.vlibmc.data.recipe.condition.ICondition;
import com.ixnotec.vlibmc.data.recipe.ingredient.IngredientDeserializerRegistry;
import com.ixnotec.vlibmc.data.value.ValueHandlerRegistry;
import com.ixnotec.vlibmc.io.datapack.JsonDataLoader;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.Type;
import java.util.List;

/** Companion class to a RecipeRegistry, Handles serialization loading */
public abstract class RecipeSerializer<RECIPE extends Recipe, REGISTRY extends RecipeRegistry<RECIPE>>
        extends JsonDataLoader<RECIPE, REGISTRY> implements JsonDeserializer<RECIPE> {

    public RecipeSerializer(REGISTRY registry) {
        // Mod id, registry name and recipe class are taken from the registry, so the loader works
        // with the same names as the registry it fills.
        super(registry.getModID(), registry.getRegistryName(), registry.getRecipeClass(), registry);
        this.fileExtension = ".json";

        // The value handlers and ingredient deserializers go into one array for the typed Gson
        // builder; the lambda creates an array of the requested length.
        @SuppressWarnings({ "unchecked" })
        ITypedJsonDeserializer<?>[] deserializers = ArrayUtil.combineArrays(i -> { return new ITypedJsonDeserializer[i];},
                ValueHandlerRegistry.get().getAllHandlers(),
                IngredientDeserializerRegistry.get().getAllDeserializers()
                );

        // Register us with the builder
        this.gson = JsonUtil.createTypedGsonBuilder(deserializers)
                .registerTypeAdapter(TypeToken.get(registry.getRecipeClass()).getType(), this)
                .create();
    }

    @Override
    public RECIPE deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null)
            return null;

        RecipeOverride override = RecipeOverride.NONE;
        List<ICondition> conditions = Lists.newArrayList();

        if (json.isJsonObject()) {
            JsonObject jo = json.getAsJsonObject();
            // A missing override field reads as "none", and a value that RecipeOverride.from
            // cannot match falls back to NONE.
            override = RecipeOverride.from(JsonUtil.getAsStringOrDefault(jo, "override", "none"), RecipeOverride.NONE);

            JsonArray ca = JsonUtil.getAsArray(jo, "conditions");

            if (ca != null) {
                for (JsonElement je : ca) {
                    // An entry the condition registry cannot turn into a condition comes back null
                    // and is dropped, not treated as a failure.
                    ICondition c = ConditionHandlerRegistry.get().deserialize(je);
                    if (c != null)
                        conditions.add(c);
                }
            }
        }

        // A recipe whose conditions fail counts as absent: the loader skips it before the packs
        // merge.
        if (conditions.stream().anyMatch(c -> !c.isValid()))
            return null;

        RECIPE r = null;

        // A disabling file needs no body, so none is parsed; reloadData later removes the blank
        // recipe because of its DISABLE mode.
        if (override == RecipeOverride.DISABLE) {
            r = this.createBlankDisableRecipe();
        } else {
            // JSON that is not an object reaches here with NONE and no conditions.
            r = this.deserializeRecipe(json, typeOfT, context);
        }

        if (r != null) {
            // A null result from the subclass is returned as null, with nothing set on it.
            r.setOverride(override);
            
            if(override != RecipeOverride.DISABLE)
                r.setConditions(conditions);
        }

        return r;
    }

    /**
     * The file is skipped, with a line naming it and what went wrong.
     */
    @Override
    protected void handleException(VLID id, Exception e) {
        // For a registry named r and an id with mod part m and location x, the line shows
        // data/m/r/x.json.
        System.err.println("[" + this.getID() + "] skipped recipe file data/" + id.m_135827_() + "/" + this.registryName + "/" + id.getLocation() + this.fileExtension + ": " + e);
    }

    /**
     * Internal operation for deserializing the recipe object
     * 
     * @param json
     * @param typeOfT
     * @param context
     * @return
     * @throws JsonParseException
     */
    public abstract RECIPE deserializeRecipe(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException;

    /**
     * Creates a blank recipe of the type requested
     * 
     * @return
     */
    protected abstract RECIPE createBlankDisableRecipe();

}
