/*
 * Scrollable area that hosts the whole guide. Its MainIndex builds one page and one MainMenuButton
 * per constructor from GuideConstructorRegistry, places the buttons on a MainMenu shown as the
 * first index entry, and switches pages when a button is clicked. Each page change resizes the
 * scroll range to the new page and scrolls back to the start. The IChangePage and IHomePage
 * methods only forward to mainIndex, which stays null until addElementsInContainer runs.
 */
package com.ixnotec.vlib.infotablet.client;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.core.ui.client.screen.element.container.scroll.ScrollContainerElement;
import com.ixnotec.vlib.core.ui.client.screen.util.GridAlignment;
import com.ixnotec.vlib.core.ui.client.screen.util.format.Alignment;
import com.ixnotec.vlib.core.ui.theme.client.StandardThemeAssets;
import com.ixnotec.vlib.core.util.wrapped.VLID;
import com.ixnotec.vlib.infotablet.client.button.MainMenuButton;
import com.ixnotec.vlib.infotablet.client.guide.AbstractGuideConstructor;
import com.ixnotec.vlib.infotablet.client.guide.GuideConstructorRegistry;
import com.ixnotec.vlib.util.logic.lambda.Action1a;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;

import java.util.List;
import java.util.Map;

public class InfoTabletDisplay extends ScrollContainerElement implements IChangePage {

	// All Guide pages are given in here under page change listener

	public static class MainMenu extends AbstractInfoTabletPage {

		/**
		 * Filled by MainIndex.addPages through addButton; addElements lays the buttons out in list
		 * order.
		 */
		private List<MainMenuButton> menuButtons = Lists.newArrayList();

		private GridAlignment grid = new GridAlignment(120, 58, 1, 1, 3, Alignment.HORIZONTAL);

		public MainMenu() {
			super("main_menu");
		}

		@Override
		public void addElements() {
			for (MainMenuButton button : menuButtons) {
				button.setEnabled(true);
				// The grid gives the offset of the next free cell; each button is shifted by 1 on
				// both axes, then the cursor advances one cell.
				super.addElement(button, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
				grid.next();
			}
		}

		protected void addButton(MainMenuButton button) {
			this.menuButtons.add(button);
		}

		@Override
		public void mouseClickedResponse(IElement element, double mouseX, double mouseY, int mouseButton) {
			super.mouseClickedResponse(element, mouseX, mouseY, mouseButton);
		}

	}

	public static class MainIndex extends AbstractInfoTabletMenu {

		/**
		 * Guide ID to page; mouseClickedResponse also uses it to decide whether a clicked button's
		 * ID leads anywhere.
		 */
		private Map<VLID, AbstractInfoTabletPage> pageMap = Maps.newHashMap();

		public MainIndex(String id) {
			super(id, new MainMenu());
		}

		@Override
		protected void addPages() {
			MainMenu mm = (MainMenu) this.getMain();

			List<AbstractGuideConstructor> constructors = GuideConstructorRegistry.getInstance().getConstructors();

			for (AbstractGuideConstructor constructor : constructors) {
				VLID id = constructor.getID();

				AbstractInfoTabletPage page = constructor.construct();
				MainMenuButton button = constructor.constructButton();
				// construct and constructButton both run before these checks, so a constructor
				// returning a null page or button adds nothing, and for an ID already in pageMap
				// the newly built pair is dropped and the first one kept.
				if ((page == null) || (button == null)) continue;

				if (!this.pageMap.containsKey(id)) {
					this.pageMap.put(id, page);
					button.setMainIndex(this);
					button.setGuideID(id);
					button.setEnabled(true);

					this.addPage(page);
					mm.addButton(button);
				}
			}

		}

		@Override
		public void mouseClickedResponse(IElement element, double mouseX, double mouseY, int mouseButton) {
			// Only buttons whose ID was registered in addPages change the page; every click,
			// button or not, still goes on to the superclass.
			if (element instanceof MainMenuButton) {
				VLID id = ((MainMenuButton) element).getGuideID();
				if (this.pageMap.containsKey(id)) {
					this.setPage(id.toString());
				}
			}
			super.mouseClickedResponse(element, mouseX, mouseY, mouseButton);
		}
	}

	private MainIndex mainIndex;

	public InfoTabletDisplay(int screenWidth, int screenHeight) {
		// Two pixels narrower and shorter than the given size, since InfoTabletScreen places it
		// one pixel in from the panel edge.
		super("display", screenWidth - 2, screenHeight - 2, 6, 27, 1, StandardThemeAssets.TEX_SCROLL_TAB_27X6_H_ENA,
				StandardThemeAssets.TEX_SCROLL_TAB_27X6_H_DIS, 27, 6, 1, StandardThemeAssets.TEX_SCROLL_TAB_6X27_V_ENA,
				StandardThemeAssets.TEX_SCROLL_TAB_6X27_V_DIS);
	}

	@Override
	public void addElementsInContainer() {
		this.mainIndex = new MainIndex("index");

		this.addElement(this.mainIndex, 0, 0);
		this.mainIndex.setPageChangeListener(this::onPageChanged);
	}

	private void onPageChanged(IElement newIndex) {
		// Example: switching to a page 400 by 300 sets the scroll limits from 400 and 300, then
		// both scroll positions return to the start so the new page opens at its top-left.
		this.setMaxScroll(newIndex.getSizeX(), newIndex.getSizeY());
		this.resetXScroll();
		this.resetYScroll();
	}

	@Override
	public void mouseClickedResponse(IElement element, double mouseX, double mouseY, int mouseButton) {
		super.mouseClickedResponse(element, mouseX, mouseY, mouseButton);
	}

	@Override
	public void setPageChangeListener(Action1a<IElement> newPage) {}

	@Override
	public void nextPage() {
		// This and the other forwarding methods dereference mainIndex, so they need
		// addElementsInContainer to have run first.
		this.mainIndex.nextPage();
	}

	@Override
	public void prevPage() {
		this.mainIndex.prevPage();
	}

	@Override
	public boolean hasNextPage() {
		return this.mainIndex.hasNextPage();
	}

	@Override
	public boolean hasPrevPage() {
		return this.mainIndex.hasPrevPage();
	}

	@Override
	public void homePage() {
		this.mainIndex.homePage();
	}

	@Override
	public boolean hasHomePage() {
		return this.mainIndex.hasHomePage();
	}
}
