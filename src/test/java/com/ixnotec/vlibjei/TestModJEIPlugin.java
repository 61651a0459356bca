/*
 * A JEI plug-in with a single crushing category. The category draws its recipes from the shared
 * CrushingRegistry instance, so JEI sees what that registry holds.
 */
package com.ixnotec.vlibjei;

import com.ixnotec.vlibjei.category.VLJEIRecipeCategory;

import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.resources.ResourceLocation;

/**
 * A calling mod's JEI plug-in: one category over its crushing registry.
 */
@JeiPlugin
public class TestModJEIPlugin extends VLJEIPlugin {

    /**
     * Also the key under which JEI lists the category and looks up its recipes and catalysts.
     */
    public static final RecipeType<CrushingRecipe> CRUSHING = new RecipeType<>(new ResourceLocation("testmod", "crushing"));

    @Override
    public ResourceLocation getPluginUid() {
        // Kept distinct from the recipe type id testmod:crushing.
        return new ResourceLocation("testmod", "jei");
    }

    @Override
    protected void addCategories(IJeiHelpers helpers) {
        // The category is built from the GUI helper that JEI passes in through the helpers.
        this.addCategory(new CrushingCategory(helpers.getGuiHelper()));
    }

    public static class CrushingCategory extends VLJEIRecipeCategory<CrushingRecipe, CrushingRegistry> {

        public CrushingCategory(IGuiHelper guiHelper) {
            super(guiHelper, CRUSHING);
        }

        @Override
        public CrushingRegistry getRegistry() {
            // The shared instance, filled when the registry class loads, so the category never
            // sees an empty registry.
            return CrushingRegistry.INSTANCE;
        }
    }
}
