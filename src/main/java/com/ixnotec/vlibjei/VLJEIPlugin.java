/*
 * Base JEI plugin that lets a subclass add its recipe categories through addCategory, then feeds
 * them from one shared VLJEIRecipeManager into each JEI registration stage. registerCategories
 * runs the subclass's addCategories hook, which fills the manager's category map. The catalyst,
 * advanced and runtime stages walk that same map, so they depend on the hook having run first.
 */
package com.ixnotec.vlibjei;

import com.ixnotec.vlibjei.category.VLJEIRecipeCategory;
import com.ixnotec.vlibmc.data.recipe.base.ISearchableRegistry;

import java.util.Collection;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.world.item.ItemStack;

/**
 * Goal: Wrap the meat of VLIB's jei plugin setup
 */

public abstract class VLJEIPlugin implements IModPlugin {

    protected VLJEIRecipeManager manager;

    public VLJEIPlugin() {
        this.manager = new VLJEIRecipeManager();
    }

    protected abstract void addCategories(IJeiHelpers helpers);

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // addCategories must run before the loop, because the loop only registers what the
        // subclass has put into the manager's map.
        this.addCategories(registration.getJeiHelpers());
        for (VLJEIRecipeCategory<?, ?> cat : this.manager.categoryMap.values()) {
            registration.addRecipeCategories(cat);
        }
    }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {
        // The manager itself answers JEI's recipe lookups, so each category's recipes come from
        // its registry on demand.
        registration.addRecipeManagerPlugin(this.manager);
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        for (VLJEIRecipeCategory<?, ?> cat : this.manager.categoryMap.values()) {
            // Each category's recipe type is unhidden at runtime, so a category stays listed even
            // if it was hidden before this point.
            jeiRuntime.getRecipeManager().unhideRecipeCategory(cat.getRecipeType());
        }
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {

        for (VLJEIRecipeCategory<?, ?> cat : this.manager.categoryMap.values()) {

            // The instanceof check also skips a null registry; each stack from getValidCatalysts
            // becomes a catalyst for that category's recipe type.
            if (cat.getRegistry() instanceof ISearchableRegistry) {
                Collection<ItemStack> catalysts = cat.getRegistry().getValidCatalysts();

                for (ItemStack is : catalysts) {
                    registration.addRecipeCatalyst(is, cat.getRecipeType());
                }
            }
        }
    }

    /**
     * The manager ignores null and repeated recipe types, so the first category added for a type
     * is the one kept.
     */
    protected void addCategory(VLJEIRecipeCategory<?, ?> cat) {

        this.manager.addCategory(cat);

    }

}
