/*
 * Holds one input and one output ingredient of any kind. JSON fills both through
 * GrindingSerializer; on the network, writeRecipeData and readRecipeData pass them through the
 * IngredientDeserializerRegistry singleton in the same order, input then output.
 */
package com.ixnotec.vlibmc.data.jobs;

import com.ixnotec.vlibmc.data.recipe.Recipe;
import com.ixnotec.vlibmc.data.recipe.ingredient.IInputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.IOutputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.IngredientDeserializerRegistry;

import net.minecraft.network.FriendlyByteBuf;

/**
 * A calling mod's recipe: one input and one output ingredient of any kind.
 */
public class GrindingRecipe extends Recipe {

    public IInputIngredient input;
    public IOutputIngredient output;

    /**
     * Blank form used by the serializer before it sets the ingredients, and for disable entries.
     */
    public GrindingRecipe() {
    }

    public GrindingRecipe(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void writeRecipeData(FriendlyByteBuf buf) {
        // The order here must match readRecipeData, or the input would be read from the output's
        // bytes.
        IngredientDeserializerRegistry.get().writeInput(this.input, buf);
        IngredientDeserializerRegistry.get().writeOutput(this.output, buf);
    }

    @Override
    protected void readRecipeData(FriendlyByteBuf buf) {
        this.input = IngredientDeserializerRegistry.get().readInput(buf);
        this.output = IngredientDeserializerRegistry.get().readOutput(buf);
    }

    @Override
    public boolean canWriteData() {
        // A recipe with either ingredient null, such as a blank disable recipe, reports it cannot
        // be written.
        return this.input != null && this.input.canWriteData() && this.output != null && this.output.canWriteData();
    }

    @Override
    public String toString() {
        return this.getRecipeID() + ": " + this.output.requestFirst();
    }
}
