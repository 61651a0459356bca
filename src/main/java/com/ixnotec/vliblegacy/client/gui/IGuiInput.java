/*
 * Mouse click, scroll and key callbacks for GUI objects. Each one reports its outcome as a
 * boolean.
 */
package com.ixnotec.vliblegacy.client.gui;

public interface IGuiInput {
	boolean onMouseClicked(int mouseX, int mouseY, int mouseButton);
	
	boolean onMouseScrolled(int mouseX, int mouseY, int scroll);
	
	boolean onKeyTyped(char typedChar, int keyCode);
}
