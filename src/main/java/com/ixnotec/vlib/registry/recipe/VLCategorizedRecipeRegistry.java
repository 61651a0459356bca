/*
 * Joins AbstractRecipeRegistry with the category-based lookups of ICategorizedRegistry and only
 * forwards namespace, name and recipe class to the superclass.
 */
package com.ixnotec.vlib.registry.recipe;

import com.ixnotec.vlib.registry.recipe.type.ICategorizedRegistry;

public abstract class VLCategorizedRecipeRegistry<RECIPE_TYPE extends VLRecipe> extends AbstractRecipeRegistry<RECIPE_TYPE> implements ICategorizedRegistry<RECIPE_TYPE> {
	public VLCategorizedRecipeRegistry(String namespace, String name, Class<RECIPE_TYPE> recipeClass) {
		super(namespace, name, recipeClass);
	}

}
