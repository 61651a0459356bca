package com.ixnotec.vliblegacy.recipe.preset;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vliblegacy.recipe.ItemIngredient;
import com.ixnotec.vliblegacy.recipe.RecipeCodec;

import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;

/**
 * An item ingredient and the value it grants.
 *
 * <p>The value's property name is fixed by the table that uses it.
 */
public final class ItemValueRecipe {

    private final ItemIngredient input;
    private final int value;

    public ItemValueRecipe(ItemIngredient input, int value) {
        this.input = input;
        this.value = value;
    }

    /** An ingredient parsed from its id. */
    public static ItemValueRecipe of(String id, int value) {
        // The parse can throw JsonParseException for an id it can't read, as normalizeKey below
        // expects.
        return new ItemValueRecipe(ItemIngredient.parse(id), value);
    }

    /** An ingredient for the given stack; for call sites that already hold stacks. */
    public static ItemValueRecipe of(ItemStack stack, int value) {
        return new ItemValueRecipe(ItemIngredient.of(stack), value);
    }

    public ItemIngredient getInput() {
        return input;
    }

    public int getValue() {
        return value;
    }

    /** A codec for the given value property. */
    public static RecipeCodec<ItemValueRecipe> codec(String valueField) {
        return new RecipeCodec<ItemValueRecipe>() {
            @Override
            public ItemValueRecipe read(JsonObject json) throws JsonParseException {
                // Goes through of(String), so ids in JSON are parsed exactly like ids given as
                // defaults.
                return ItemValueRecipe.of(
                        JsonUtils.func_151200_h(json, "id"),
                        JsonUtils.func_151203_m(json, valueField));
            }

            @Override
            public JsonObject write(ItemValueRecipe recipe) {
                JsonObject json = new JsonObject();
                // Writes the same getId string that key returns, so ids in written files line up
                // with the keys used for removal.
                json.addProperty("id", recipe.input.getId());
                json.addProperty(valueField, recipe.value);
                return json;
            }

            @Override
            public String key(ItemValueRecipe recipe) {
                return recipe.input.getId();
            }

            @Override
            public String normalizeKey(String key) {
                // A removal key spelled differently from a default's id, but parsing to the same
                // ingredient, still matches that default.
                try {
                    return ItemIngredient.parse(key).getId();
                } catch (JsonParseException e) {
                    // An unparseable key is kept as given. It then matches only a recipe key that
                    // is identical to it.
                    return key;
                }
            }
        };
    }
}
