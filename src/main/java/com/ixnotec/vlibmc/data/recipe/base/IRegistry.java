/*
 * Interface that returns every recipe of RECIPE_TYPE stored under one VLID.
 */
package com.ixnotec.vlibmc.data.recipe.base;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collection;

public interface IRegistry<RECIPE_TYPE> {

    Collection<RECIPE_TYPE> getAllRecipes(VLID id);

}
