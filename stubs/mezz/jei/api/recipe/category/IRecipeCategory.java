// Stand-in for JEI's IRecipeCategory: a page of recipes of one type; only the members that are called (no drawing).
package mezz.jei.api.recipe.category;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.network.chat.Component;

public interface IRecipeCategory<T> {

    RecipeType<T> getRecipeType();

    Component getTitle();
}
