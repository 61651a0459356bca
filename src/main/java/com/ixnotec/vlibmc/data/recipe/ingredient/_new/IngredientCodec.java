/*
 * Declares an empty class with no fields, constructors or methods beyond the default.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient._new;

public class IngredientCodec {

}
