/*
 * Menu page that wraps an IndexElement whose first entry is the main page and whose later entries
 * come from the subclass's addPages. Navigation first asks the shown page, when it is itself an
 * IChangePage, to move, and only then steps the index, so nested menus are walked through before
 * this level moves on. The page-change listener is read when addElements and addPage run, so
 * setPageChangeListener has to be called before them for the index and nested pages to receive it.
 */
package com.ixnotec.vlib.infotablet.client;

import com.ixnotec.vlib.core.ui.client.screen.element.IndexElement;
import com.ixnotec.vlib.util.logic.lambda.Action1a;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;

public abstract class AbstractInfoTabletMenu extends AbstractInfoTabletPage implements IChangePage {

	private Action1a<IElement> onChangePage;
	private IndexElement index;
	protected AbstractInfoTabletPage main;

	public AbstractInfoTabletMenu(String id, AbstractInfoTabletPage main) {
		super(id);
		this.main = main;
	}

	@Override
	public int getSizeX() {
		// Zero until addElements has created the index.
		return index != null ? index.getSizeX() : 0;
	}

	@Override
	public int getSizeY() {
		return index != null ? index.getSizeY() : 0;
	}

	protected AbstractInfoTabletPage getMain() {
		return main;
	}

	@Override
	public final void addElements() {
		// addIndices puts main at position 0, which homePage later jumps back to, then appends the
		// subclass pages.
		index = new IndexElement("index") {
			@Override
			public void addIndices() {
				addIndex(main);
				addPages();
			};
		};
		super.addElement(index, 0, 0);
		index.setOnIndexChangedListener(onChangePage);
	}

	protected abstract void addPages();

	@Override
	public void addElement(IElement ele, int x, int y) {}

	/**
	 * Must run after addElements has built index, as it does inside addIndices. Null pages are
	 * skipped, and each added page gets this menu as its parent so homePage can climb back up.
	 */
	protected void addPage(AbstractInfoTabletPage ele) {
		if (ele == null) {
			return;
		}
		index.addIndex(ele);
		if (ele instanceof IChangePage) {
			((IChangePage) ele).setPageChangeListener(onChangePage);
		}
		ele.setParentPage(this);
	}

	public void setPage(String id) {
		index.setIndex(id);
	}

	@Override
	public void setPageChangeListener(Action1a<IElement> newPage) {
		this.onChangePage = newPage;
	}

	@Override
	public void nextPage() {
		IElement e = index.getCurrentIndex();
		if (e instanceof IChangePage && ((IChangePage) e).hasNextPage()) {
			((IChangePage) e).nextPage();
		} else {
			if (index.hasNextIndex()) {
				index.setIndex(index.getNextIndex());
			}
		}

	}

	@Override
	public void prevPage() {
		IElement e = index.getCurrentIndex();
		if (e instanceof IChangePage) {
			((IChangePage) e).prevPage();
		} else {
			if (index.hasPrevIndex()) {
				index.setIndex(index.getPrevIndex());
			}
		}

	}

	@Override
	public void homePage() {
		// Not on the first entry: jump to position 0, the main page. Already there: pass the
		// request to the parent page when it supports IHomePage, otherwise do nothing.
		if (this.index.hasPrevIndex()) {
			this.index.setIndex(0);
		} else {
			AbstractInfoTabletPage parent = this.getParentPage();
			if (parent instanceof IHomePage) {
				((IHomePage) parent).homePage();
			}
		}
	}

	@Override
	public boolean hasHomePage() {
		if (index.getNumberIndex() != 0) return true;
		return this.hasParentPage();
	}

	/**
	 * True when a current nested menu has a next page, or else when this level has a next index.
	 */
	@Override
	public boolean hasNextPage() {
		IElement e = this.index.getCurrentIndex();
		if (e instanceof IChangePage && ((IChangePage) e).hasNextPage()) {
			return true;
		}
		return index.hasNextIndex();
	}

	@Override
	public boolean hasPrevPage() {
		IElement e = this.index.getCurrentIndex();
		if (e instanceof IChangePage) {
			return ((IChangePage) e).hasPrevPage();
		}
		return index.hasPrevIndex();
	}

}
