/*
 * Plugs the test mod's grinding recipes into JEI by extending the library's base plugin. It gives
 * the plugin's id and adds an anonymous category whose registry is the test mod's static grinding
 * field.
 */
package com.ixnotec.vlibfabric.testmod;

import com.ixnotec.vlibjei.VLJEIPlugin;
import com.ixnotec.vlibjei.category.VLJEIRecipeCategory;
import com.ixnotec.vlibmc.data.jobs.GrindingRecipe;
import com.ixnotec.vlibmc.data.jobs.GrindingRegistry;

import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.resources.ResourceLocation;

/**
 * The test mod's JEI plug-in: one category over its grinding recipes, which the data packs fill.
 */
@JeiPlugin
public class GrindingJEIPlugin extends VLJEIPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("testmod", "jei");
    }

    @Override
    protected void addCategories(IJeiHelpers helpers) {
        this.addCategory(new VLJEIRecipeCategory<GrindingRecipe, GrindingRegistry>(helpers.getGuiHelper(), new RecipeType<>(new ResourceLocation("testmod", "grinding"))) {
            @Override
            public GrindingRegistry getRegistry() {
                // Returns the static field at call time, so it must be called after TestFabricMod
                // has assigned it.
                return TestFabricMod.grinding;
            }
        });
    }
}
