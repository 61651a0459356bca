/*
 * Input callbacks that receive the VLElement the event came from. This lets one action serve
 * several elements and tell them apart.
 */
package com.ixnotec.vliblegacy.client.gui;

import com.ixnotec.vliblegacy.client.gui.element.VLElement;

public interface IGuiInputAction {
	void mouseClicked(VLElement who, int mouseX, int mouseY, int mouseButton);
	
	void mouseScrolled(VLElement who, int mouseX, int mouseY, int scroll);
	
	void keyTyped(VLElement who, char typedChar, int keyCode);
}
