// Stand-in for JEI's IAdvancedRegistration: where a plug-in adds its recipe manager plug-ins.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.advanced.IRecipeManagerPlugin;

public interface IAdvancedRegistration {

    void addRecipeManagerPlugin(IRecipeManagerPlugin recipeManagerPlugin);
}
