/*
 * Moves focus through a list of focusable items, forward or back, wrapping at either end; each
 * move tells the old item it lost focus before the new item gains it.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

import com.google.common.collect.Lists;

import java.util.List;

public class ElementFocusList {

	protected int current;

	protected List<IElementFocusable> focusable = Lists.newArrayList();

	public ElementFocusList(int starting) {
		this.current = starting;
	}

	public void addFocusable(IElementFocusable focusable) {
		if (focusable == null)
			return;
		this.focusable.add(focusable);
	}

	public void setFocussedIndex(int index) {
		// Needs a non-empty list and a valid current index, or this get throws.
		this.focusable.get(this.current).onFocusChanged(false);
		// wrap around in both directions
		this.current = Math.floorMod(index, this.focusable.size());
		this.focusable.get(this.current).onFocusChanged(true);
	}

	public void nextFocus() {
		setFocussedIndex(this.current + 1);
	}

	/**
	 * With three items and current 0, this passes -1, which floorMod turns into 2.
	 */
	public void prevFocus() {
		setFocussedIndex(this.current - 1);
	}

}
