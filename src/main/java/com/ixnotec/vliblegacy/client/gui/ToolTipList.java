/*
 * Holds a mutable list of localized tooltip strings, which callers can append to or replace as a
 * whole.
 */
package com.ixnotec.vliblegacy.client.gui;

import java.util.ArrayList;
import java.util.List;

public class ToolTipList {

	protected List<String> localizedTooltips;

	public ToolTipList() {
		localizedTooltips = new ArrayList<String>();
	}

	/**
	 * A null argument becomes a new empty list. A non-null list is kept as is, so later additions
	 * go into the caller's list.
	 */
	public ToolTipList(List<String> toolTips) {
		if (toolTips == null) {
			localizedTooltips = new ArrayList<String>();
		} else {
			localizedTooltips = toolTips;
		}
	}

	public void addToolTip(String localizedToolTip) {
		// Recreates the list if setToolTipList stored null.
		if (localizedTooltips == null) { localizedTooltips = new ArrayList<String>(); }
		localizedTooltips.add(localizedToolTip);
	}

	public void setToolTipList(List<String> tooltips) {
		localizedTooltips = tooltips;
	}

	/**
	 * Returns the held list itself, not a copy.
	 */
	public List<String> getList() {
		return this.localizedTooltips;
	}

}
