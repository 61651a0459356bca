package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.ixnotec.vlibmc.data.value.base.TagSelector;

/**
 * 食 Implemented by any Ingredient that has a TagSelector 食
 */
public interface ITagIngredient  {

    /**
     * Exposes the TagSelector so callers can inspect tag-based selection.
     */
    TagSelector requestSelector();

    int requestTagSelectedTotal();

}
