// Stand-in for JEI's IRecipeManagerPlugin: answers JEI's recipe lookups in place of a fixed recipe list.
package mezz.jei.api.recipe.advanced;

import java.util.List;

import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

public interface IRecipeManagerPlugin {

    /** The types of the categories that hold a recipe for the focus. */
    <V> List<RecipeType<?>> getRecipeTypes(IFocus<V> focus);

    /** The recipes of the category that match the focus. */
    <T, V> List<T> getRecipes(IRecipeCategory<T> recipeCategory, IFocus<V> focus);

    /** Every recipe of the category. */
    <T> List<T> getRecipes(IRecipeCategory<T> recipeCategory);
}
