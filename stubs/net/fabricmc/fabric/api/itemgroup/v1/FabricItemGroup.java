// Stands in for Fabric API's FabricItemGroup: builds a creative tab that the game then shows.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

public final class FabricItemGroup {

    /** A builder whose built tab is added to the game's tabs under the id. */
    public static CreativeModeTab.Builder builder(ResourceLocation id) {
        return new CreativeModeTab.Builder(id);
    }

}
