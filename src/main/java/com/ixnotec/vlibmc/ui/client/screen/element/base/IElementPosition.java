package com.ixnotec.vlibmc.ui.client.screen.element.base;

/**
 * Absolute screen coordinates, not offsets within a container.
 */
public interface IElementPosition {

	/**
	 *
	 * @return the X value of the elements actual position within the screen
	 */
	public int getActualX();

	/**
	 *
	 * @return the Y value of the elements actual position within the screen
	 */
	public int getActualY();

}
