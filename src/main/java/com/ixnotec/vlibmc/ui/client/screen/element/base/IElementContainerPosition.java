/*
 * Gives an element's offset inside the container, which IElement adds to the container's position.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

public interface IElementContainerPosition {

	public int getContainerOffsetX(IElement element);

	public int getContainerOffsetY(IElement element);

}
