/*
 * Base page element that records an optional parent page, set by AbstractInfoTabletMenu.addPage,
 * so home navigation can move upward; parentPage stays null for top-level pages.
 */
package com.ixnotec.vlib.infotablet.client;

import com.ixnotec.vlib.core.ui.client.screen.element.container.DynamicContainerElement;

public abstract class AbstractInfoTabletPage extends DynamicContainerElement {

	private AbstractInfoTabletPage parentPage = null;

	public AbstractInfoTabletPage(String id) {
		super(id);
	}

	protected void setParentPage(AbstractInfoTabletPage home) {
		this.parentPage = home;
	}

	public boolean hasParentPage() {
		return this.parentPage != null;
	}

	protected AbstractInfoTabletPage getParentPage() {
		return parentPage;
	}

}
