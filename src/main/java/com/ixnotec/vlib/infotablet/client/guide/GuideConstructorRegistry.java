/*
 * Keeps one lazily created list of guide constructors and turns them into info-tablet pages. The
 * private constructor fills the list with one anonymous entry that builds Test1 under the ID
 * test/page1 and supplies a titled main-menu button. constructAll calls construct on each entry in
 * list order. Test1 lays out twelve equal panels with a grid helper, then adds a label and a
 * spacer.
 */
package com.ixnotec.vlib.infotablet.client.guide;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.core.ui.client.screen.element.box.SizablePanelElement;
import com.ixnotec.vlib.core.ui.client.screen.element.spacing.SpacingElement;
import com.ixnotec.vlib.core.ui.client.screen.element.text.LabelElement;
import com.ixnotec.vlib.core.ui.client.screen.util.GridAlignment;
import com.ixnotec.vlib.core.ui.client.screen.util.format.Alignment;
import com.ixnotec.vlib.core.ui.theme.client.StandardThemeAssets;
import com.ixnotec.vlib.core.util.wrapped.VLID;
import com.ixnotec.vlib.infotablet.client.AbstractInfoTabletPage;
import com.ixnotec.vlib.infotablet.client.button.MainMenuButton;

import java.util.List;

import net.minecraft.util.text.StringTextComponent;

public class GuideConstructorRegistry {
	
	/**
	 * Shared instance, created on the first getInstance call and reused after that.
	 */
	private static GuideConstructorRegistry INST;
	
	public static GuideConstructorRegistry getInstance() {
		if (INST == null) {
			INST = new GuideConstructorRegistry();
		}
		return INST;
	}
	
	private List<AbstractGuideConstructor> constructors;
	
	private GuideConstructorRegistry() {
		this.constructors = Lists.newArrayList();
		
		// Anonymous entry whose page is Test1 and whose page ID is the text form of the VLID
		// test/page1.
		this.constructors.add(new AbstractGuideConstructor(new VLID("test", "page1")) {
			@Override
			public Class<? extends AbstractInfoTabletPage> getPageClass() {
				return Test1.class;
			}
			@Override
			public MainMenuButton constructButton() {
				return new MainMenuButton("t", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, StandardThemeAssets.TEX_LOGO_DISCORD_BLU, new StringTextComponent("Title 1"), StandardThemeAssets.COL_CONTAINER_TITLE_TEXT);
			}
		});
		
	}
	
	/**
	 * Returns the live list, not a copy, so a caller's additions also change what constructAll
	 * builds.
	 */
	public List<AbstractGuideConstructor> getConstructors() {
		return constructors;
	}
	
	/**
	 * Builds fresh pages on every call. An entry whose construct fails adds null, so the result
	 * always has one element per constructor.
	 */
	public List<AbstractInfoTabletPage> constructAll() {
		List<AbstractInfoTabletPage> pages = Lists.newArrayList();
		for (AbstractGuideConstructor c : this.constructors) {
			pages.add(c.construct());
		}
		return pages;
	}
	
	
	//Pages go here
	public static class Test1 extends AbstractInfoTabletPage {
		/**
		 * create finds this through getConstructor(String.class), so it must stay public and keep
		 * the single String parameter.
		 */
		public Test1(String id) {
			super(id);
		}

		@Override
		public void addElements() {
			
			GridAlignment grid = new GridAlignment(120,58,1,1, 3, Alignment.HORIZONTAL);
			SizablePanelElement sp1 = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement sp2 = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement sp3 = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement sp4 = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement sp5 = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement sp6 = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement sp7 = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement sp8 = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement sp9 = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement spa = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement spb = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			SizablePanelElement spc = new SizablePanelElement("bg", StandardThemeAssets.GSB_CREATIVE_TEXTFIELD, 120, 58);
			
			// Each panel goes at the grid's current offset plus 1 on both axes, and next() then
			// advances the grid. The order of these pairs therefore sets which grid slot each
			// panel from sp1 to spc takes.
			addElement(sp1, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(sp2, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(sp3, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(sp4, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(sp5, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(sp6, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(sp7, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(sp8, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(sp9, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(spa, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(spb, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			addElement(spc, 1 + grid.getCurrentXOffset(), 1 + grid.getCurrentYOffset());
			grid.next();
			
			// Placed at a fixed position, independent of the grid.
			addElement(new LabelElement("test", new StringTextComponent("Page 1"), StandardThemeAssets.COL_CONTAINER_TITLE_TEXT), 30, 30);
			// Uses the grid's Y offset after all twelve next() calls, minus 1, so its position
			// depends on how far the grid advanced.
			addElement(new SpacingElement("space", 0, 1), 0, grid.getCurrentYOffset() - 1);
			
		}	
		
	}
	
	
	
	
	
}
