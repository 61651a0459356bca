/*
 * Extends the recipe lookup with searches by input or output object, each taking an ID and a
 * condition provider, and returning either the matching recipes or just whether any exist.
 */
package com.ixnotec.vlibmc.dataregistry.recipe.type;

import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.recipe.VLRecipe;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collection;

public interface ISearchableRegistry<RECIPE_TYPE extends VLRecipe> extends IRecipeRegistry<RECIPE_TYPE> {

    public Collection<RECIPE_TYPE> getRecipesWithInput(VLID id, ConditionContainerProvider ccp, Object input);

    public Collection<RECIPE_TYPE> getRecipesWithOutput(VLID id, ConditionContainerProvider ccp, Object output);

    public boolean hasRecipeWithInput(VLID id, ConditionContainerProvider ccp, Object input);

    public boolean hasRecipeWithOutput(VLID id, ConditionContainerProvider ccp, Object output);


}
