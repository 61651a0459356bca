// Stand-in for JEI's IFocus: the ingredient a player looks recipes up by, and its role.
package mezz.jei.api.recipe;

import mezz.jei.api.ingredients.ITypedIngredient;

public interface IFocus<V> {

    ITypedIngredient<V> getTypedValue();

    RecipeIngredientRole getRole();
}
