// Stand-in for JEI's RecipeIngredientRole: the part a focused ingredient plays in the recipes looked up.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT,
    OUTPUT,
    CATALYST
}
