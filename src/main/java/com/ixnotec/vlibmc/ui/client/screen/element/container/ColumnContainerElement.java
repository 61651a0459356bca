package com.ixnotec.vlibmc.ui.client.screen.element.container;

import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiUtils;

/**
 * A container that stacks its elements top to bottom, as wide as its widest element and as tall
 * as all of them together.
 */
public abstract class ColumnContainerElement extends FixedContainerElement {

	public ColumnContainerElement(String id) {
		super(id, 0, 0);
	}

	/**
	 * Places the element under the ones added before: a 12 high button then a 4 high spacer put
	 * the next element at 16.
	 */
	public void addElement(IElement element) {
		this.addElement(element, 0, this.getSizeY());
	}

	@Override
	public int getSizeX() {
		int sizeX = 0;
		for (IElement element : this.elements) {
			sizeX = Math.max(sizeX, element.getSizeX());
		}
		return sizeX;
	}

	@Override
	public int getSizeY() {
		return GuiUtils.getElementsAddedSizeY(this.elements);
	}

}
