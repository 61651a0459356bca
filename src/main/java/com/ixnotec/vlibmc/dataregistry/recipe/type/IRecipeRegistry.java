/*
 * Lookup contract for recipe registries: every recipe under an ID, plus a condition-aware lookup
 * that by default ignores the condition provider and returns the same collection.
 */
package com.ixnotec.vlibmc.dataregistry.recipe.type;

import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.recipe.VLRecipe;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collection;

public interface IRecipeRegistry<RECIPE_TYPE extends VLRecipe> {

    public Collection<RECIPE_TYPE> getAllRecipes(VLID id);

    public default Collection<RECIPE_TYPE> getAllRecipesForRecipeLookup(ConditionContainerProvider ccp, VLID id) {
        return this.getAllRecipes(id);
    }

}
