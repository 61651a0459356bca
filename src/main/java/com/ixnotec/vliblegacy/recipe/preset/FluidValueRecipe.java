/*
 * Pairs a fluid name with an int value and builds JSON codecs for it; each codec writes the fluid
 * under "id" and the value under a caller-chosen property, reads the same shape back, and keys
 * recipes by fluid name.
 */
package com.ixnotec.vliblegacy.recipe.preset;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vliblegacy.recipe.RecipeCodec;

import net.minecraft.util.JsonUtils;

/**
 * A fluid and the value it grants.
 *
 * <p>The value's property name is fixed by the table that uses it.
 */
public final class FluidValueRecipe {

    private final String fluid;
    private final int value;

    public FluidValueRecipe(String fluid, int value) {
        this.fluid = fluid;
        this.value = value;
    }

    public static FluidValueRecipe of(String fluid, int value) {
        return new FluidValueRecipe(fluid, value);
    }

    public String getFluid() {
        return fluid;
    }

    public int getValue() {
        return value;
    }

    /**
     * A codec for the given value property.
     */
    public static RecipeCodec<FluidValueRecipe> codec(String valueField) {
        // The anonymous codec captures valueField, so each table writes its own property; with
        // "burn" a recipe becomes {"id": "water", "burn": 100}.
        return new RecipeCodec<FluidValueRecipe>() {
            @Override
            public FluidValueRecipe read(JsonObject json) throws JsonParseException {
                return new FluidValueRecipe(
                        JsonUtils.func_151200_h(json, "id"),
                        JsonUtils.func_151203_m(json, valueField));
            }

            @Override
            public JsonObject write(FluidValueRecipe recipe) {
                JsonObject json = new JsonObject();
                json.addProperty("id", recipe.fluid);
                json.addProperty(valueField, recipe.value);
                return json;
            }

            // The registry diffs and overrides by this key, so an "add" entry naming a default's
            // fluid replaces that default.
            @Override
            public String key(FluidValueRecipe recipe) {
                return recipe.fluid;
            }
        };
    }
}
