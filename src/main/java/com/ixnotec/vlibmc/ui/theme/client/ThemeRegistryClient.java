package com.ixnotec.vlibmc.ui.theme.client;

import com.google.common.collect.Maps;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiSizableBox;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlibmc.ui.theme.common.ThemeID;
import com.ixnotec.vlibmc.ui.theme.common.ThemeRegistry;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.concurrent.ConcurrentMap;

/**
 * The client's themes: the default theme, which answers every asset, and a theme for each id
 * registered.
 */
public class ThemeRegistryClient extends ThemeRegistry {

	/**
	 * Texture sheets of the default theme (assets/valkyrielib/textures/gui/). Declared before the
	 * instance, whose default theme reads them.
	 */
	public static final VLID VANILLA_BACKGROUNDS = VLID.from("valkyrielib", "textures/gui/vanilla_backgrounds.png");
	public static final VLID VANILLA_TEX_OTHER = VLID.from("valkyrielib", "textures/gui/vanilla_other.png");

	private static final ThemeRegistryClient INST = new ThemeRegistryClient();

	public static ThemeRegistryClient getInstance() {
		return INST;
	}

	protected final DefaultTheme defaultTheme;
	protected final ConcurrentMap<ThemeID, Theme> themes = Maps.newConcurrentMap();

	private ThemeRegistryClient() {
		super();
		this.defaultTheme = new DefaultTheme(DEFAULT, this);
	}

	public DefaultTheme getDefault() {
		return this.defaultTheme;
	}

	/**
	 * The theme registered under the id, or the default theme.
	 */
	public Theme getTheme(ThemeID id) {
		return this.themes.getOrDefault(id, this.defaultTheme);
	}

	@Override
	protected void onThemeCreated(ThemeID theme) {
		this.themes.computeIfAbsent(theme, id -> new Theme(id, this));
	}

	/**
	 * Gives the default theme the standard assets, drawn from its two sheets: the boxes are 4 pixel
	 * corners around a 4 pixel middle, 12 by 12 each.
	 */
	public static void registerDefaultAssets(ThemeRegistryClient reg) {
		DefaultTheme theme = reg.getDefault();

		theme.registerColor(StandardThemeAssets.COL_CONTAINER_TITLE_TEXT, new Color(64, 64, 64));
		theme.registerColor(StandardThemeAssets.COL_DEFAULT_IMAGE_COLOR, Color.WHITE);

		theme.registerSizableBox(StandardThemeAssets.GSB_VANILLA_CONTAINER, DefaultTheme.BOX_CONTAINER_ASSET);
		theme.registerSizableBox(StandardThemeAssets.GSB_VANILLA_MAIN_BUTTON_ENA, GuiSizableBox.create(VANILLA_BACKGROUNDS, 12, 0, 4, 4));
		theme.registerSizableBox(StandardThemeAssets.GSB_VANILLA_MAIN_BUTTON_DIS, GuiSizableBox.create(VANILLA_BACKGROUNDS, 24, 0, 4, 4));
		theme.registerSizableBox(StandardThemeAssets.GSB_VANILLA_MAIN_BUTTON_HOV, GuiSizableBox.create(VANILLA_BACKGROUNDS, 36, 0, 4, 4));
		theme.registerSizableBox(StandardThemeAssets.GSB_VANILLA_MAIN_BUTTON_SEL, GuiSizableBox.create(VANILLA_BACKGROUNDS, 48, 0, 4, 4));

		theme.registerTexture(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ENA, GuiTexture.create(VANILLA_TEX_OTHER, 0, 0, 6, 6));
		theme.registerTexture(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_DIS, GuiTexture.create(VANILLA_TEX_OTHER, 6, 0, 6, 6));
		theme.registerTexture(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_HOV, GuiTexture.create(VANILLA_TEX_OTHER, 12, 0, 6, 6));
		theme.registerTexture(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ICON_ENA, GuiTexture.create(VANILLA_TEX_OTHER, 0, 8, 8, 8));
		theme.registerTexture(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ICON_DIS, GuiTexture.create(VANILLA_TEX_OTHER, 8, 8, 8, 8));
	}

}
