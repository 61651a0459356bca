/*
 * Builds a guide screen on VLContainerScreen, typed on GuideContainer, and reacts to clicks on its
 * buttons. The constructor sets field_146999_f to 384 and field_147000_g to 212, and addElements
 * places a background, an inset panel and a row of icon buttons at positions derived from those
 * two values. Changing either value moves every element. Each button is kept in a field so that
 * mouseClickedResponse can match the clicked element by reference, and the link buttons open
 * external addresses through NetworkUtils.
 */
package com.ixnotec.vlib.guide.client;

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

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class GuideScreen extends VLContainerScreen<GuideContainer> {

    protected GridAlignment grid;
    protected SizableBGElement bg;
    protected SizablePanelElement screen;
    /**
     * Link buttons; each opens its own external address when clicked with mouse button 0.
     */
    protected IconButtonElement patreon;
    protected IconButtonElement discord;
    protected IconButtonElement twitch;
    protected IconButtonElement twitter;
    protected IconButtonElement curseforge;
    protected IconButtonElement youtube;
    protected IconButtonElement github;

    /**
     * Navigation and settings buttons; prev and next are created disabled.
     */
    protected IconButtonElement home;
    protected IconButtonElement next;
    protected IconButtonElement prev;
    protected IconButtonElement settings;

    /**
     * Two 8-by-8 arrows stacked in one column at the right end of the button row.
     */
    protected IconButtonElement up;
    protected IconButtonElement down;

    protected IndexElement index;

    /**
     * Sets the two size fields that addElements derives every position from, and builds grid with
     * fixed arguments.
     */
    public GuideScreen(GuideContainer cont, PlayerInventory playerInventory, ITextComponent title) {
        super(cont, playerInventory, title);
        this.field_146999_f = 384;
        this.field_147000_g = 212;
        this.grid = new GridAlignment(120, 56, 4, 4, 3, Alignment.VERTICAL);
    }

    @Override
    protected void addElements() {
        this.addElement(this.bg = new SizableBGElement("bg", StandardThemeAssets.GSB_BEACON_INNER_BG), 0, 0);
        // The panel is inset 4 on the left and top. Its 376 by 184 size (384 - 8, 212 - 28) leaves
        // 4 on the right and ends at y 188, which is 3 above the button row.
        this.addElement(this.screen = new SizablePanelElement("screen", StandardThemeAssets.GSB_ENTITY_VIEW_BG, this.field_146999_f - 8, this.field_147000_g - 28), 4, 4);

        // by = 212 - 21 = 191, so the 16-high buttons span y 191 to 207.
        int by = this.field_147000_g - 21;

        // Link buttons step 20 apart from x 4, which leaves a 4-pixel gap between the 16-wide
        // icons: 4, 24, 44 and so on up to 124.
        int bx = 4;
        this.addElement(this.patreon = new IconButtonElement("patreon", 16, 16, StandardThemeAssets.TEX_LOGO_PATREON_BLU_WHI, StandardThemeAssets.TEX_LOGO_PATREON_BLK, StandardThemeAssets.TEX_LOGO_PATREON_BLU_ONG, StandardThemeAssets.TEX_LOGO_PATREON_BLU_ONG), bx, by);
        // Only this first link button gets a tooltip.
        this.patreon.addToolTip(new StringTextComponent("Testing"));

        bx+= 20;
        this.addElement(this.discord = new IconButtonElement("discord", 16, 16, StandardThemeAssets.TEX_LOGO_DISCORD_WHI, StandardThemeAssets.TEX_LOGO_DISCORD_BLK, StandardThemeAssets.TEX_LOGO_DISCORD_BLU, StandardThemeAssets.TEX_LOGO_DISCORD_BLU), bx, by);
        bx+= 20;
        this.addElement(this.twitch = new IconButtonElement("twitch", 16, 16, StandardThemeAssets.TEX_LOGO_TWITCH_WHI, StandardThemeAssets.TEX_LOGO_TWITCH_BLK, StandardThemeAssets.TEX_LOGO_TWITCH_PUR, StandardThemeAssets.TEX_LOGO_TWITCH_PUR), bx, by);
        bx+= 20;
        this.addElement(this.twitter = new IconButtonElement("twitter", 16, 16, StandardThemeAssets.TEX_LOGO_TWITTER_WHITE, StandardThemeAssets.TEX_LOGO_TWITTER_BLACK, StandardThemeAssets.TEX_LOGO_TWITTER_BLUE, StandardThemeAssets.TEX_LOGO_TWITTER_BLUE), bx, by);
        bx+= 20;
        this.addElement(this.curseforge = new IconButtonElement("curseforge", 16, 16, StandardThemeAssets.TEX_LOGO_CURSEFORGE_WHI, StandardThemeAssets.TEX_LOGO_CURSEFORGE_WHI, StandardThemeAssets.TEX_LOGO_CURSEFORGE_WHI, StandardThemeAssets.TEX_LOGO_CURSEFORGE_WHI), bx, by);
        bx+= 20;
        this.addElement(this.youtube = new IconButtonElement("youtube", 16, 16, StandardThemeAssets.TEX_LOGO_YOUTUBE_WHI_TS, StandardThemeAssets.TEX_LOGO_YOUTUBE_BLK_WHI, StandardThemeAssets.TEX_LOGO_YOUTUBE_RED_WHI, StandardThemeAssets.TEX_LOGO_YOUTUBE_RED_WHI), bx, by);
        bx+= 20;
        this.addElement(this.github = new IconButtonElement("github", 16, 16, StandardThemeAssets.TEX_LOGO_GITHUB_WHI, StandardThemeAssets.TEX_LOGO_GITHUB_BLK, StandardThemeAssets.TEX_LOGO_GITHUB_BLK, StandardThemeAssets.TEX_LOGO_GITHUB_WHI), bx, by);

        // 384 / 2 - 8 = 184, which centres the 16-wide home button on x 192.
        bx = (this.field_146999_f/2) - 8;
        this.addElement(this.home = new IconButtonElement("home", 16, 16, StandardThemeAssets.TEX_SYM_FLAT_14_HOME, StandardThemeAssets.TEX_SYM_FLAT_14_HOME_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_HOME_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_HOME_HOVER), bx, by);

        // prev and next sit 20 to either side of home, at 164 and 204, and start disabled.
        int px = bx - 20;
        this.addElement(this.prev = new IconButtonElement("prev", 16, 16, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_LEFT, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_LEFT_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_LEFT_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_LEFT_HOVER), px, by);
        this.prev.setEnabled(false);

        int nx = bx + 20;
        this.addElement(this.next = new IconButtonElement("next", 16, 16, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_RIGHT, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_RIGHT_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_RIGHT_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_RIGHT_HOVER), nx, by);
        this.next.setEnabled(false);

        // 384 - 32 = 352, so settings ends at 368, 4 before the arrow column.
        int sx = this.field_146999_f - 32;
        this.addElement(this.settings = new IconButtonElement("settings", 16, 16, StandardThemeAssets.TEX_SYM_FLAT_14_SETTINGS, StandardThemeAssets.TEX_SYM_FLAT_14_SETTINGS_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_SETTINGS_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_SETTINGS_HOVER), sx, by);

        // The arrow column starts at 384 - 12 = 372, so the 8-wide arrows end at 380.
        int sbx = this.field_146999_f - 12;
        int sby = by;

        this.addElement(this.up = new IconButtonElement("up", 8, 8, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_UP, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_UP_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_UP_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_UP_HOVER), sbx, sby);
        // down goes directly under up, at y 199, so the pair covers y 191 to 207, like one 16-high
        // button.
        sby+=8;
        this.addElement(this.down = new IconButtonElement("down", 8, 8, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_DOWN, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_DOWN_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_DOWN_HOVER, StandardThemeAssets.TEX_SYM_FLAT_14_ARROW_DOWN_HOVER), sbx, sby);

    }



    @Override
    public void mouseClickedResponse(IElement element, double mouseX, double mouseY, int mouseButton) {
        // Only mouse button 0 is handled; any other button returns at once.
        if(mouseButton != 0) return;

        // Matching is by reference against the stored instances, so at most one link opens per
        // click.
        if(element == this.patreon) {
            NetworkUtils.openLink("http://patreon.modmaker.example/");
        } else if(element == this.discord) {
            NetworkUtils.openLink("http://discord.modmaker.example/");
        } else if(element == this.twitch) {
            NetworkUtils.openLink("http://twitch.modmaker.example/");
        } else if(element == this.twitter) {
            NetworkUtils.openLink("http://twitter.modmaker.example/");
        } else if(element == this.curseforge) {
            NetworkUtils.openLink("http://curseforge.modmaker.example/");
        } else if(element == this.youtube) {
            NetworkUtils.openLink("http://youtube.modmaker.example/");
        } else if(element == this.github) {
            NetworkUtils.openLink("http://github.modmaker.example/");
        }


        if(element == this.home) {

        } else if(element == this.next) {

        } else if(element == this.prev) {

        } else if(element == this.settings) {

        } else if(element == this.up) {

        } else if(element == this.down) {

        }
    }

}
