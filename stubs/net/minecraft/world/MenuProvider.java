// Stand-in for Minecraft's MenuProvider: what a player opens a menu from, its title and its server-side menu.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Mojang-named providers override the m_ names, Fabric-named ones method_5476 and createMenu; each
 * delegates to the other, so a provider overrides one of each pair.
 */
public interface MenuProvider {

    /** getDisplayName */
    default Component m_5446_() {
        return method_5476();
    }

    /** getDisplayName, under its intermediary name */
    default Component method_5476() {
        return m_5446_();
    }

    /** createMenu */
    default AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return createMenu(containerId, inventory, player);
    }

    /** createMenu, under the name the Fabric side calls */
    default AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return m_7208_(containerId, inventory, player);
    }
}
