/*
 * Recipe registry base meant for use, joining AbstractRecipeRegistry's load and sync logic with
 * input and output search.
 */
package com.ixnotec.vlibmc.dataregistry.recipe;

import com.ixnotec.vlibmc.dataregistry.recipe.type.ISearchableRegistry;

public abstract class VLRecipeRegistry<RECIPE_TYPE extends VLRecipe> extends AbstractRecipeRegistry<RECIPE_TYPE> implements ISearchableRegistry<RECIPE_TYPE> {

    public VLRecipeRegistry(String modID, String registryID, Class<RECIPE_TYPE> recipeClass) {
        super(modID, registryID, recipeClass);
    }

}
