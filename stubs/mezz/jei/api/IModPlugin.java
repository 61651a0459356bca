// Stand-in for JEI's IModPlugin: what JEI calls on a mod's plug-in, in the order the host calls them.
package mezz.jei.api;

import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {

    /** The id JEI knows the plug-in by. */
    ResourceLocation getPluginUid();

    default void registerCategories(IRecipeCategoryRegistration registration) {
    }

    default void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
    }

    default void registerAdvanced(IAdvancedRegistration registration) {
    }

    /** Called once every plug-in is registered and the runtime is up. */
    default void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
    }
}
