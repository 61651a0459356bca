/*
 * Reports an element's size along x and y as ints.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

public interface IElementSize {

	public int getSizeX();

	public int getSizeY();

}
