/*
 * Callbacks through which a container hears of input events on one of its elements, each passing
 * that element with the mouse position, button, drag, scroll or key data involved.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

public interface IElementContainerInputResponse {

	public void mouseClickedResponse(IElement elem, double mouseX, double mouseY, int button);

	public void mouseReleasedResponse(IElement elem, double mouseX, double mouseY, int button);

	public void mouseDraggedResponse(IElement elem, double mouseX, double mouseY, int dragType, double mdx, double mdy);

	public void mouseScrolledResponse(IElement elem, double mouseX, double mouseY, double scroll);

	public void keyPressedResponse(IElement elem, int keyCode, int scanCode, int modifiers);

	public void keyReleasedResponse(IElement elem, int keyCode, int scanCode, int modifiers);

	public void charTypedResponse(IElement elem, char c, int modifiers);

}
