/*
 * Client screen for InfoTabletContainer that builds a fixed layout and forwards clicks. The
 * constructor sets the two size fields, and addElements derives every position from them: a full
 * background, a row of seven link icons at the bottom left, home with prev and next centred,
 * settings at the bottom right, and a framed viewing panel with scrollbar backings that holds the
 * InfoTabletDisplay. mouseClickedResponse opens a link for each link icon through NetworkUtils and
 * sends home, next and prev to the display.
 */
package com.ixnotec.vlib.infotablet.client;

import com.ixnotec.vlib.core.ui.client.VLContainerScreen;
import com.ixnotec.vlib.core.ui.client.screen.element.IndexElement;
import com.ixnotec.vlib.core.ui.client.screen.element.base.IElement;
import com.ixnotec.vlib.core.ui.client.screen.element.box.SizableBGElement;
import com.ixnotec.vlib.core.ui.client.screen.element.box.SizablePanelElement;
import com.ixnotec.vlib.core.ui.client.screen.element.button.IconButtonElement;
import com.ixnotec.vlib.core.ui.client.screen.util.GridAlignment;
import com.ixnotec.vlib.core.ui.client.screen.util.format.Alignment;
import com.ixnotec.vlib.core.ui.theme.client.StandardThemeAssets;
import com.ixnotec.vlib.core.util.NetworkUtils;
import com.ixnotec.vlib.infotablet.InfoTabletContainer;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class InfoTabletScreen extends VLContainerScreen<InfoTabletContainer> {

	protected GridAlignment grid;

	protected SizableBGElement bg;

	protected SizablePanelElement screen;

	protected IconButtonElement patreon;
	protected IconButtonElement discord;
	protected IconButtonElement twitch;
	protected IconButtonElement twitter;
	protected IconButtonElement curseforge;
	protected IconButtonElement youtube;
	protected IconButtonElement github;

	protected IconButtonElement home;
	protected IconButtonElement next;
	protected IconButtonElement prev;
	protected IconButtonElement settings;

	protected IconButtonElement up;
	protected IconButtonElement down;

	protected IndexElement index;

	protected InfoTabletDisplay display;

	public InfoTabletScreen(InfoTabletContainer cont, PlayerInventory playerInventory, ITextComponent title) {
		super(cont, playerInventory, title);
		// Sets field_146999_f to 309 + 72 = 381 and field_147000_g to 212; every position in
		// addElements is computed from these two values, so changing them moves every element.
		super.field_146999_f = 309 + 72;
		super.field_147000_g = 212;
		grid = new GridAlignment(120, 56, 4, 4, 3, Alignment.VERTICAL);
	}

	@Override
	protected void addElements() {
		// Viewing area is 381 - 8 = 373 wide and 212 - 25 = 187 high, starting 4 pixels in from
		// the top-left, which leaves room for the button row below it.
		int screenWidth = field_146999_f - 8;
		int screenHeight = field_147000_g - 25;
		int screenX = 4;
		int screenY = 4;

		this.addElement(bg = new SizableBGElement("bg", StandardThemeAssets.GSB_BEACON_INNER_BG), 0, 0);

		// Bottom Buttons //

		int by = field_147000_g - 20;
		// Icons are 16 pixels wide and each step adds 17, leaving a 1-pixel gap, so the seven link
		// icons sit at x = 4, 21, 38, 55, 72, 89 and 106, all at y = 212 - 20 = 192.
		int bx = 4;
		int boffset = 17;

		this.addElement(patreon = new IconButtonElement("patreon", 16, 16,
				StandardThemeAssets.TEX_LOGO_PATREON_BLU_WHI, StandardThemeAssets.TEX_LOGO_PATREON_BLK,
				StandardThemeAssets.TEX_LOGO_PATREON_BLU_ONG, StandardThemeAssets.TEX_LOGO_PATREON_BLU_ONG), bx, by);
		// Only this first icon gets a tooltip.
		this.patreon.addToolTip(new StringTextComponent("Testing"));

		bx += boffset;
		this.addElement(discord = new IconButtonElement("discord", 16, 16, StandardThemeAssets.TEX_LOGO_DISCORD_WHI,
				StandardThemeAssets.TEX_LOGO_DISCORD_BLK, StandardThemeAssets.TEX_LOGO_DISCORD_BLU,
				StandardThemeAssets.TEX_LOGO_DISCORD_BLU), bx, by);
		bx += boffset;
		this.addElement(twitch = new IconButtonElement("twitch", 16, 16, StandardThemeAssets.TEX_LOGO_TWITCH_WHI,
				StandardThemeAssets.TEX_LOGO_TWITCH_BLK, StandardThemeAssets.TEX_LOGO_TWITCH_PUR,
				StandardThemeAssets.TEX_LOGO_TWITCH_PUR), bx, by);
		bx += boffset;
		this.addElement(twitter = new IconButtonElement("twitter", 16, 16, StandardThemeAssets.TEX_LOGO_TWITTER_WHITE,
				StandardThemeAssets.TEX_LOGO_TWITTER_BLACK, StandardThemeAssets.TEX_LOGO_TWITTER_BLUE,
				StandardThemeAssets.TEX_LOGO_TWITTER_BLUE), bx, by);
		bx += boffset;
		this.addElement(
				curseforge = new IconButtonElement("curseforge", 16, 16, StandardThemeAssets.TEX_LOGO_CURSEFORGE_WHI,
						StandardThemeAssets.TEX_LOGO_CURSEFORGE_WHI, StandardThemeAssets.TEX_LOGO_CURSEFORGE_WHI,
						StandardThemeAssets.TEX_LOGO_CURSEFORGE_WHI),
				bx, by);
		bx += boffset;
		this.addElement(youtube = new IconButtonElement("youtube", 16, 16, StandardThemeAssets.TEX_LOGO_YOUTUBE_WHI_TS,
				StandardThemeAssets.TEX_LOGO_YOUTUBE_BLK_WHI, StandardThemeAssets.TEX_LOGO_YOUTUBE_RED_WHI,
				StandardThemeAssets.TEX_LOGO_YOUTUBE_RED_WHI), bx, by);
		bx += boffset;
		this.addElement(github = new IconButtonElement("github", 16, 16, StandardThemeAssets.TEX_LOGO_GITHUB_WHI,
				StandardThemeAssets.TEX_LOGO_GITHUB_BLK, StandardThemeAssets.TEX_LOGO_GITHUB_BLK,
				StandardThemeAssets.TEX_LOGO_GITHUB_WHI), bx, by);

		// Centres home: 381 / 2 is 190 in integer division, and subtracting half the 16-pixel icon
		// gives 182; prev then sits 17 to the left at 165 and next 17 to the right at 199.
		bx = this.field_146999_f / 2 - 8;
		this.addElement(
				home = new IconButtonElement("home", 16, 16, StandardThemeAssets.TEX_SYM_FLAT_14_HOME,
						StandardThemeAssets.TEX_SYM_FLAT_14_HOME_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_HOME_HOVER,
						StandardThemeAssets.TEX_SYM_FLAT_14_HOME_HOVER),
				bx, by);
		int px = bx - boffset;
		this.addElement(prev = new IconButtonElement("prev", 16, 16, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_LEFT,
				StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_LEFT_HOVER,
				StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_LEFT_HOVER,
				StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_LEFT_HOVER), px, by);
		int nx = bx + boffset;
		this.addElement(next = new IconButtonElement("next", 16, 16, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_RIGHT,
				StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_RIGHT_HOVER,
				StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_RIGHT_HOVER,
				StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_RIGHT_HOVER), nx, by);

		// 381 - 17 - 3 = 361, so the settings icon ends at 377, 4 pixels from the right edge,
		// matching the 4-pixel left margin.
		int sx = field_146999_f - boffset - 3;
		this.addElement(settings = new IconButtonElement("settings", 16, 16, StandardThemeAssets.TEX_SYM_FLAT_14_SETTINGS,
				StandardThemeAssets.TEX_SYM_FLAT_14_SETTINGS_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_SETTINGS_HOVER,
				StandardThemeAssets.TEX_SYM_FLAT_14_SETTINGS_HOVER), sx, by);

		// Panel is 373 - 7 = 366 by 187 - 7 = 180 at (4, 4); the scrollbar backings added next
		// fill the right and bottom edges of the viewing area.
		this.addElement(screen = new SizablePanelElement("screen", StandardThemeAssets.GSB_ENTITY_VIEW_BG, screenWidth - 7, screenHeight - 7), screenX, screenY);

		// sbgX = 4 + 373 - 8 = 369 and sbgY = 4 + 187 - 8 = 183, giving a vertical strip on the
		// right, a horizontal strip along the bottom, and an 8 by 8 corner piece where they meet.
		int sbgX = screenX + screenWidth - 8;
		int sbgY = screenY + screenHeight - 8;
		this.addElement(new SizablePanelElement("vbarbg", StandardThemeAssets.GSB_ENTITY_VIEW_BG, 8, screenHeight - 7), sbgX, screenY);
		this.addElement(new SizablePanelElement("hbarbg", StandardThemeAssets.GSB_ENTITY_VIEW_BG, screenWidth - 7, 8), screenX, sbgY);
		this.addElement(new SizablePanelElement("botrig", StandardThemeAssets.GSB_ENTITY_VIEW_BG, 8, 8), sbgX, sbgY);

		// Receives 373 by 187, shrinks that to 371 by 185 itself, and is placed at (5, 5), one
		// pixel inside the panel.
		this.display = new InfoTabletDisplay(screenWidth, screenHeight);
		this.addElement(this.display, screenX + 1, screenY + 1);
	}

	@Override
	public void mouseClickedResponse(IElement element, double mouseX, double mouseY, int mouseButton) {
		// Only mouse button 0 is handled; any other button does nothing here, navigation included.
		if (mouseButton != 0) return;

		if (element == patreon) {
			NetworkUtils.openLink("http://patreon.modhub.example/");
		} else if (element == discord) {
			NetworkUtils.openLink("http://discord.modhub.example/");
		} else if (element == twitch) {
			NetworkUtils.openLink("http://twitch.modhub.example/");
		} else if (element == twitter) {
			NetworkUtils.openLink("http://twitter.modhub.example/");
		} else if (element == curseforge) {
			NetworkUtils.openLink("http://curseforge.modhub.example/");
		} else if (element == youtube) {
			NetworkUtils.openLink("http://youtube.modhub.example/");
		} else if (element == github) {
			NetworkUtils.openLink("http://github.modhub.example/");
		}

		// A separate chain from the link buttons; since every field holds its own new instance, a
		// clicked element matches at most one branch across both chains.
		if (element == home) {
			this.display.homePage();
		} else if (element == next) {
			this.display.nextPage();
		} else if (element == prev) {
			this.display.prevPage();
		} else if (element == settings) {}
		this.checkButtons();
	}

	private void checkButtons() {

	}

}
