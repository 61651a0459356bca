/*
 * Contract for GUI objects that collect localized tooltip lines and draw them at the mouse
 * position.
 */
package com.ixnotec.vliblegacy.client.gui;

import java.util.List;

public interface IGuiDrawTooltip {

	public void addToolTip(String localizedToolTip);
	
	public void setToolTipList(List<String> toolTips);
	
	public void drawToolTip(int mouseX, int mouseY);
}
