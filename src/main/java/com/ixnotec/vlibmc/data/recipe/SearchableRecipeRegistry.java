/*
 * Adds catalyst lookup to a recipe registry: catalysts are registered as item ids and checked
 * against ItemStacks. A matching catalyst unlocks every recipe of the queried registry, and no
 * check is made for each recipe.
 */
package com.ixnotec.vlibmc.data.recipe;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.cache.CachedObject;
import com.ixnotec.vlibmc.data.recipe.base.ISearchableRegistry;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.container.item.util.ItemStackUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class SearchableRecipeRegistry<RECIPE extends Recipe> extends RecipeRegistry<RECIPE> implements ISearchableRegistry<RECIPE> {

    protected List<CachedObject<ItemStack>> lookupCatalysts;

    public SearchableRecipeRegistry(String modID, String regID, Class<RECIPE> recipeClass) {
        super(modID, regID, recipeClass);
        this.lookupCatalysts = Lists.newArrayList();
    }

    /**
     * Adds a catalyst to the recipe type
     * 
     * @param id - The id of the item
     */
    public void addCatalyst(VLID id) {
        // The item id is resolved by the supplier handed to CachedObject. An id not found in the
        // item registry gives the fallback stack instead of null.
        lookupCatalysts.add(new CachedObject<ItemStack>(() -> {
            Optional<Item> i = RegistryUtil.getOptionalItemFromID(id);
            return i.isPresent() ?
                    new ItemStack(i.get()) : ItemStack.f_41583_;
        }));
    }

    @Override
    public boolean isCatalyst(Object catalyst) {
        // Only ItemStack catalysts can match, and any other type returns false. Entries whose
        // provider gives nothing are skipped.
        if (catalyst instanceof ItemStack s) {
            for (CachedObject<ItemStack> co : this.lookupCatalysts) {
                if (co.get() == null)
                    continue;
                if (ItemStackUtil.canCombine(co.get(), s)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public List<ItemStack> getValidCatalysts() {
        List<ItemStack> stacks = Lists.newArrayList();
        for (CachedObject<ItemStack> co : this.lookupCatalysts) {
            // Only entries that CachedObject reports as present are added, and a new list is built
            // on each call.
            co.ifPresent(stacks::add);
        }
        return stacks;
    }

    @Override
    public Collection<RECIPE> getFromCatalyst(VLID registry, Object catalyst) {
        // The registry argument picks which set is returned; the recipes are not filtered by
        // catalyst.
        return (this.isCatalyst(catalyst)) ? this.getAllRecipes(registry) : Collections.emptyList();
    }

    @Override
    public boolean hasWithCatalyst(VLID registry, Object catalyst) {
        // The registry argument is not used; the answer depends on the catalyst alone.
        return this.isCatalyst(catalyst);
    }

}
