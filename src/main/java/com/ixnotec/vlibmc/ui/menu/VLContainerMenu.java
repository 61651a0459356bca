package com.ixnotec.vlibmc.ui.menu;

import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * The library's base menu, as far as the block entities' IProvideMenu needs it; slots and the
 * rest come with the screens.
 */
public abstract class VLContainerMenu extends AbstractContainerMenu {
}
