package com.ixnotec.vliblegacy.client.gui;

/**
 * By default both layers follow isVisible, so overriding isVisible alone hides an object in both
 * layers. Override a layer method to hide just that layer.
 */
public interface IGuiDraw {

	/**
	 * Determines if a GUI object is allowed to be drawn in the background layer
	 * @return true to allow drawing to happen
	 */
	default boolean isBackgroundVisible() {
		return isVisible();
	}
	
	/**
	 * Determines if a GUI object is allowed to be drawn in the foreground layer
	 * @return true to allow drawing to happen
	 */
	default boolean isForegroundVisible() {
		return isVisible();
	}
	
	/**
	 * Determines if a GUI object is allowed to be drawn
	 * @return true to allow drawing to happen
	 */
	default boolean isVisible() {
		return true;
	}
	
	/**
	 * Draws the background of the GUI
	 * @param mouseX
	 * @param mouseY
	 * @param partialTicks
	 */
	void drawBackgroundLayer(int mouseX, int mouseY, float partialTicks);
	
	/**
	 * Draws the foreground of the GUI
	 * @param mouseX
	 * @param mouseY
	 * @param partialTicks
	 */
	void drawForegroundLayer(int mouseX, int mouseY, float partialTicks);
}
