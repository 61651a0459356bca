/*
 * Navigation contract for paged elements: step forward or back, report whether a step is possible,
 * and accept a page-change listener.
 */
package com.ixnotec.vlib.infotablet.client;

import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlib.util.logic.lambda.Action1a;

public interface IChangePage extends IHomePage {

	public void setPageChangeListener(Action1a<IElement> newPage);

	public void nextPage();

	public void prevPage();

	public boolean hasNextPage();

	public boolean hasPrevPage();
}
