package com.ixnotec.vlibmc.ui.client.screen.element;

import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.ui.client.screen.element.container.FixedContainerElement;

import java.util.Collections;
import java.util.List;

/**
 * Pages at one position of which only the current one shows: it alone draws, takes input and
 * updates, and gives the size. Every page is initialised and follows the theme.
 */
public abstract class IndexElement extends FixedContainerElement {

	protected int index = 0;

	public IndexElement(String id) {
		super(id, 0, 0);
	}

	/**
	 * Adds the pages in order; the first is index 0.
	 */
	public abstract void addIndices();

	public void addIndex(IElement element) {
		this.addElement(element, 0, 0);
	}

	@Override
	public final void addElements() {
		this.addIndices();
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	protected List<IElement> getActiveElements() {
		return this.index < this.elements.size() ? Collections.singletonList(this.elements.get(this.index)) : Collections.emptyList();
	}

	@Override
	public int getSizeX() {
		return this.index < this.elements.size() ? this.elements.get(this.index).getSizeX() : 0;
	}

	@Override
	public int getSizeY() {
		return this.index < this.elements.size() ? this.elements.get(this.index).getSizeY() : 0;
	}

}
