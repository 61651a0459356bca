/*
 * Gives an element's id in two forms, getID and getRawID.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

public interface IElementID {

	public String getID();

	public String getRawID();

}
