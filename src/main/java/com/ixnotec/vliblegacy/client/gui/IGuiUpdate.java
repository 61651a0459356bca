/*
 * Single-method contract for GUI objects that take an update call.
 */
package com.ixnotec.vliblegacy.client.gui;

public interface IGuiUpdate {
	
	void update();
}
