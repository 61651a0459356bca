// Stand-in for JEI's IRecipeManager: the runtime's recipe manager, as far as plug-ins call it.
package mezz.jei.api.recipe;

public interface IRecipeManager {

    void unhideRecipeCategory(RecipeType<?> recipeType);
}
