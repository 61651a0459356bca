package com.ixnotec.vlibmc.ui.client.screen;

import net.minecraft.client.gui.screens.Screen;

/**
 * A screen built from elements; elements reach the game's screen through it.
 */
public interface IVLScreen {

	public Screen getAsScreen();

}
