package com.ixnotec.vlib.registry.recipe.type;

import com.ixnotec.vlib.core.util.wrapped.VLID;
import com.ixnotec.vlib.registry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlib.registry.recipe.VLRecipe;

import java.util.Collection;

/**
 * Every lookup here is scoped by a category VLID passed as recipeGroup, together with condition
 * data. ISingleRegistry has the same lookups without the category. Inputs and outputs are typed as
 * Object, so each implementation decides which ingredient, item or object types it matches.
 * getAllCategories lists the VLIDs that are meaningful to pass as recipeGroup.
 */
public interface ICategorizedRegistry<RECIPE_TYPE extends VLRecipe> extends IRecipeRegistry<RECIPE_TYPE> {

	/**
	 * Gets all the categories that the registry uses
	 *
	 * @return the list of categories
	 */
	Collection<VLID> getAllCategories();

	/**
	 * Gets all the recipes/processes that use a given input and return the given transformed output after processing
	 *
	 * @param condition     the given condition data provider
	 * @param recipeGroup   the category that the recipe must be in
	 * @param input         the input ingredient/item/object
	 * @return the collection of returned recipe/process types
	 */
	Collection<RECIPE_TYPE> getRecipesWithInput(ConditionContainerProvider condition, VLID recipeGroup, Object input);

	/**
	 * Gets all the recipes/processes that create the given output from any number of inputs
	 *
	 * @param condition     the given condition data provider
	 * @param recipeGroup   the category that the recipe must be in
	 * @param output        the output ingredient/item/object
	 * @return the collection of returned recipe/process types
	 */
	Collection<RECIPE_TYPE> getRecipesWithOutput(ConditionContainerProvider condition, VLID recipeGroup, Object output);

	/**
	 * Does the registry have a valid and usable recipe/process that can process the given input object
	 *
	 * @param condition     the given condition data provider
	 * @param recipeGroup   the category that the recipe must be in
	 * @param input         the input ingredient/item/object
	 * @return does a there exist a recipe with the given input object
	 */
	boolean hasRecipeWithInput(ConditionContainerProvider condition, VLID recipeGroup, Object input);

	/**
	 * Does the registry have a valid and usable recipe/process that creates the given output object from any number of input objects
	 *
	 * @param condition     the given condition data provider
	 * @param recipeGroup   the category that the recipe must be in
	 * @param output        the output ingredient/item/object
	 * @return does a there exist a recipe with the given output object
	 */
	boolean hasRecipeWithOutput(ConditionContainerProvider condition, VLID recipeGroup, Object output);
}
