package com.ixnotec.vlibmc.ui.client.screen.element;

import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementContainer;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiUtils;

/**
 * Base of the elements: an id and the container that owns the element. Subclasses give the size
 * and what is loaded and saved.
 */
public abstract class VLElement implements IElement {

	protected final String id;

	/**
	 * Null until the element is added to a container.
	 */
	protected IElementContainer owner;

	public VLElement(String id) {
		this.id = id;
	}

	@Override
	public String getID() {
		return this.id;
	}

	@Override
	public String getRawID() {
		return this.id;
	}

	@Override
	public IElementContainer getContainer() {
		return this.owner;
	}

	@Override
	public void setOwner(IElementContainer owner) {
		this.owner = owner;
	}

	/**
	 * Whether the mouse is over the element's own box: an element that lives outside its
	 * container only needs the box, any other needs the mouse inside its container too.
	 */
	protected boolean isMouseOver(double mouseX, double mouseY) {
		boolean[] over = {false};
		GuiUtils.withinEither(this::livesOutsideContainer, mouseX, mouseY, this, () -> over[0] = true);
		return over[0];
	}

}
