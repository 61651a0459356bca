/*
 * A single update hook taking no arguments and returning nothing.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

public interface IElementUpdate {

	public void update();

}
