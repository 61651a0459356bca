package com.ixnotec.vlib.registry.recipe.type;

import com.ixnotec.vlib.registry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlib.registry.recipe.VLRecipe;

import java.util.Collection;

/**
 * The same lookups as ICategorizedRegistry, but without a category argument. Each query takes only
 * condition data and an input or output. Inputs and outputs are typed as Object, so each
 * implementation decides which types it accepts and how it matches them against its recipes.
 */
public interface ISingleRegistry<RECIPE_TYPE extends VLRecipe> extends IRecipeRegistry<RECIPE_TYPE> {

	/**
	 * Gets all the recipes/processes that use a given input and return the given transformed output after processing
	 *
	 * @param condition     the given condition data provider
	 * @param input         the input ingredient/item/object
	 * @return the collection of returned recipe/process types
	 */
	Collection<RECIPE_TYPE> getRecipesWithInput(ConditionContainerProvider condition, Object input);

	/**
	 * Gets all the recipes/processes that create the given output from any number of inputs
	 *
	 * @param condition     the given condition data provider
	 * @param output        the output ingredient/item/object
	 * @return the collection of returned recipe/process types
	 */
	Collection<RECIPE_TYPE> getRecipesWithOutput(ConditionContainerProvider condition, Object output);

	/**
	 * Does the registry have a valid and usable recipe/process that can process the given input object
	 *
	 * @param condition     the given condition data provider
	 * @param input         the input ingredient/item/object
	 * @return does a there exist a recipe with the given input object
	 */
	boolean hasRecipeWithInput(ConditionContainerProvider condition, Object input);

	/**
	 * Does the registry have a valid and usable recipe/process that creates the given output object from any number of input objects
	 *
	 * @param condition     the given condition data provider
	 * @param output        the output ingredient/item/object
	 * @return does a there exist a recipe with the given output object
	 */
	boolean hasRecipeWithOutput(ConditionContainerProvider condition, Object output);

}
