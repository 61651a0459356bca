// Stand-in for JEI's IJeiRuntime: what JEI hands a plug-in once it runs.
package mezz.jei.api.runtime;

import mezz.jei.api.recipe.IRecipeManager;

public interface IJeiRuntime {

    IRecipeManager getRecipeManager();
}
