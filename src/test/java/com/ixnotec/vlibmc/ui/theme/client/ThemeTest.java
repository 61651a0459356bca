/*
 * Registers a second theme next to the default and checks how asset lookups resolve. An asset the
 * theme registered itself comes back as the very same object, and other known assets come from the
 * default theme. An id that neither theme knows gives the default theme's fixed fallback. The
 * registry is shared through getInstance, so the default assets are registered on it first.
 */
package com.ixnotec.vlibmc.ui.theme.client;

import com.ixnotec.vlibmc.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlibmc.ui.theme.common.ThemeID;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ThemeTest {

    @Test
    void themeFindsItsOwnAssetThenFallsBackToTheDefault() {
        ThemeRegistryClient reg = ThemeRegistryClient.getInstance();
        ThemeRegistryClient.registerDefaultAssets(reg);
        ThemeID id = new ThemeID("valkyrielib", "dark");
        reg.registerTheme(id);
        Theme dark = reg.getTheme(id);
        assertNotSame(reg.getDefault(), dark);

        GuiTexture slot = GuiTexture.create(VLID.from("valkyrielib", "textures/gui/dark.png"), 0, 0, 18, 18);
        dark.registerTexture(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ENA, slot);
        dark.registerColor(StandardThemeAssets.COL_CONTAINER_TITLE_TEXT, Color.CYAN);

        assertSame(slot, dark.getTexture(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ENA));
        assertSame(Color.CYAN, dark.getColor(StandardThemeAssets.COL_CONTAINER_TITLE_TEXT));
        // TEX_VANILLA_SIDE_CONFIG_DIS was not registered on dark, so the default theme's 6-wide
        // texture is returned, the same instance the default theme holds.
        assertEquals(6, dark.getTexture(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_DIS).width);
        assertSame(reg.getDefault().getTexture(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_DIS), dark.getTexture(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_DIS));
        // Sizable boxes fall back the same way as textures and colours.
        assertSame(DefaultTheme.BOX_CONTAINER_ASSET, dark.getSizableBox(StandardThemeAssets.GSB_VANILLA_CONTAINER));
        // an id no theme has: the default theme's fixed asset
        assertSame(DefaultTheme.COL_MAIN_ASSET, dark.getColor(new AssetID(AssetID.AssetType.COLOR, "valkyrielib", "unknown")));
    }
}
