/*
 * Reads recipe JSON files for a registry, using the registry's mod ID, name and recipe class to
 * set up the JsonDataLoader. It also builds a Gson instance with this class registered as the
 * recipe type's adapter. deserialize reads the override flag first and passes the JSON to the
 * subclass only when the recipe is not disabled. The chosen flag is then set on whatever recipe
 * comes back.
 */
package com.ixnotec.vlibmc.dataregistry.recipe;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.ProviderDeserializerRegistry;
import com.ixnotec.vlibmc.io.datapack.JsonDataLoader;

import java.lang.reflect.Type;

public abstract class VLRecipeSerializer<RECIPE extends VLRecipe, REGISTRY extends VLRecipeRegistry<RECIPE>> extends JsonDataLoader<RECIPE, REGISTRY> implements JsonDeserializer<RECIPE> {

    public VLRecipeSerializer(REGISTRY registry) {
        super(registry.getModID(), registry.getRegistryName(), registry.getRecipeClass(), registry);
        this.fileExtension = ".json";

        this.gson = JsonUtil
            .createTypedGsonBuilder(ProviderDeserializerRegistry.getInstance().getAllAsArray())
            .registerTypeAdapter(TypeToken.get(registry.getRecipeClass()).getType(), this)
            .create();
    }

    @Override
    public RECIPE deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if(json == null) return null;
        RECIPE r = null;
        RecipeOverride override = RecipeOverride.NONE;
        if(json.isJsonObject()) {
            JsonObject o = (JsonObject) json;
            // Case is ignored and unknown values fall back to NONE, so "Replace" gives REPLACE and
            // "foo" gives NONE; JSON that is not an object always counts as NONE.
            override = RecipeOverride.getFromName(JsonUtil.getAsStringOrDefault(o, "override", "none"));
        }
        if(override == RecipeOverride.DISABLE) {
            // A disabled entry is not parsed further; its blank recipe only has to exist so
            // reloadData can see DISABLE and drop it.
            r = this.createBlankDisableRecipe();
        } else {
            r = this.deserializeRecipe(json, typeOfT, context);
        }
        if(r != null) r.setRecipeOverride(override);
        return r;
    }

    public abstract RECIPE deserializeRecipe(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;

    /**
     * Must create a recipe that is an empty version, don't need to fill anything with data just creat a recipe.
     * This way disable can be reliable and not break the deserializer (if someone messes with gson later)
     */
    protected abstract RECIPE createBlankDisableRecipe();


}
