/*
 * A recipe with one input stack and one output stack, written to and read from a packet buffer in
 * that same order.
 */
package com.ixnotec.vlibjei;

import com.ixnotec.vlibmc.data.recipe.Recipe;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

/**
 * A calling mod's recipe: one stack in, one stack out.
 */
public class CrushingRecipe extends Recipe {

    public ItemStack input;
    public ItemStack output;

    public CrushingRecipe(ItemStack input, ItemStack output) {
        this.input = input;
        this.output = output;
    }

    /**
     * Leaves the fields to readRecipeData, which the base constructor is expected to call with
     * this buffer.
     */
    public CrushingRecipe(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void writeRecipeData(FriendlyByteBuf buf) {
        // The output must follow the input here, because readRecipeData reads the two stacks back
        // in that order.
        buf.m_130055_(this.input);
        buf.m_130055_(this.output);
    }

    @Override
    protected void readRecipeData(FriendlyByteBuf buf) {
        this.input = buf.m_130267_();
        this.output = buf.m_130267_();
    }

    /**
     * Returns true, so the base class may write the stack data through writeRecipeData.
     */
    @Override
    public boolean canWriteData() {
        return true;
    }

    @Override
    public String toString() {
        // Prints the recipe id followed by the input and output stacks.
        return this.getRecipeID() + ": " + this.input + " -> " + this.output;
    }
}
