/*
 * Marker interface with no members of its own.
 */
package com.ixnotec.vliblegacy.client.gui;

public interface IGuiRegisteringObject {
	
}
