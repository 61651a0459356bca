/*
 * A screen region that holds elements, placing them by offset, supplying their theme, and taking
 * their input responses, updates and tooltip drawing; getGui reaches the Minecraft Screen through
 * the IVLScreen.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

import com.ixnotec.vlibmc.ui.client.screen.IVLScreen;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiUtils;

import net.minecraft.client.gui.screens.Screen;

/**
 * Contains a set of Elements that are applied to this Container.
 */
public interface IElementContainer extends IElementID, IElementPosition, IElementSize, IElementContainerPosition,
		IElementContainerInputResponse, IElementUpdate, IElementThemeListener, IElementThemeProvider, IElementDrawTooltip {

	default Screen getGui() {
		return getScreen().getAsScreen();
	}

	public IVLScreen getScreen();

	public void initContainer();

	/**
	 * Uses the container's own actual position and size.
	 */
	public default boolean withinBounds(double mX, double mY) {
		return GuiUtils.withinBox(mX, mY, getActualX(), getActualY(), getSizeX(), getSizeY());
	}

}
