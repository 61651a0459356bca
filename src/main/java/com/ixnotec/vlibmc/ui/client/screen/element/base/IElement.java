/*
 * Describes a screen element that gets its theme and screen position from its container; all
 * container-based defaults need setOwner to have attached one first.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

import com.ixnotec.vlibmc.ui.client.screen.util.GuiUtils;
import com.ixnotec.vlibmc.ui.theme.client.Theme;

public interface IElement extends IElementID, IElementSize, IElementPosition, IElementSaveLoad {

	public IElementContainer getContainer();

	public default Theme getTheme() {
		return getContainer().getTheme();
	}

	/**
	 * Adds the container's offset for this element to the container's position, e.g. container at
	 * 40 with offset 10 gives 50.
	 */
	public default int getActualX() {
		return getContainer().getActualX() + getContainer().getContainerOffsetX(this);
	}

	public default int getActualY() {
		return getContainer().getActualY() + getContainer().getContainerOffsetY(this);
	}

	/**
	 * Lives outside container
	 *
	 * @return true if the element lives outside its container
	 */
	public default boolean livesOutsideContainer() {
		return false;
	}

	public void setOwner(IElementContainer owner);

	/**
	 * The mouse must be inside the container as well as the box, so parts of the box outside the
	 * container don't count.
	 */
	public default boolean withinBoxAndGui(double mouseX, double mouseY, double x, double y, double xSize,
			double ySize) {
		if (this.getContainer().withinBounds(mouseX, mouseY)) {
			return GuiUtils.withinBox(mouseX, mouseY, x, y, xSize, ySize);
		}
		return false;
	}

}
