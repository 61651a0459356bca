/*
 * Told when focus is gained or lost, and reports whether focus is allowed now.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

public interface IElementFocusable {

	public void onFocusChanged(boolean isFocused);

	public boolean canCurrentlyFocus();

}
