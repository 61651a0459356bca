/*
 * Declares, as constants, the asset ids that screens use to ask a theme for colours, sizable boxes
 * and textures. Each id joins its asset type, the library's namespace and a name.
 * ThemeRegistryClient.registerDefaultAssets gives each of them a value in the default theme, which
 * answers for any theme lacking its own.
 */
package com.ixnotec.vlibmc.ui.theme.client;

import com.ixnotec.vlibmc.ui.theme.client.AssetID.AssetType;

/**
 * The asset ids every theme answers, through the default theme when it has none of its own. COL_
 * ids are colours, GSB_ ids sizable boxes and TEX_ ids textures.
 */
public final class StandardThemeAssets {

	/**
	 * Namespace shared by all the standard ids, the same one the default theme's texture sheets
	 * use.
	 */
	private static final String MODID = "valkyrielib";

	public static final AssetID COL_CONTAINER_TITLE_TEXT = new AssetID(AssetType.COLOR, MODID, "container_title_text");
	public static final AssetID COL_DEFAULT_IMAGE_COLOR = new AssetID(AssetType.COLOR, MODID, "default_image_color");

	/**
	 * Sizable boxes stretch to any requested size; the default theme cuts the four button boxes
	 * from one sheet, 12 pixels apart.
	 */
	public static final AssetID GSB_VANILLA_CONTAINER = new AssetID(AssetType.SIZABLE_BOX, MODID, "vanilla_container");
	public static final AssetID GSB_VANILLA_MAIN_BUTTON_ENA = new AssetID(AssetType.SIZABLE_BOX, MODID, "vanilla_main_button_ena");
	public static final AssetID GSB_VANILLA_MAIN_BUTTON_DIS = new AssetID(AssetType.SIZABLE_BOX, MODID, "vanilla_main_button_dis");
	public static final AssetID GSB_VANILLA_MAIN_BUTTON_HOV = new AssetID(AssetType.SIZABLE_BOX, MODID, "vanilla_main_button_hov");
	public static final AssetID GSB_VANILLA_MAIN_BUTTON_SEL = new AssetID(AssetType.SIZABLE_BOX, MODID, "vanilla_main_button_sel");

	/**
	 * Fixed-size textures; in the default theme the first three are 6 by 6 and the two icons 8 by
	 * 8.
	 */
	public static final AssetID TEX_VANILLA_SIDE_CONFIG_ENA = new AssetID(AssetType.TEXTURE, MODID, "vanilla_side_config_ena");
	public static final AssetID TEX_VANILLA_SIDE_CONFIG_DIS = new AssetID(AssetType.TEXTURE, MODID, "vanilla_side_config_dis");
	public static final AssetID TEX_VANILLA_SIDE_CONFIG_HOV = new AssetID(AssetType.TEXTURE, MODID, "vanilla_side_config_hov");
	public static final AssetID TEX_VANILLA_SIDE_CONFIG_ICON_ENA = new AssetID(AssetType.TEXTURE, MODID, "vanilla_side_config_icon_ena");
	public static final AssetID TEX_VANILLA_SIDE_CONFIG_ICON_DIS = new AssetID(AssetType.TEXTURE, MODID, "vanilla_side_config_icon_dis");

	private StandardThemeAssets() {
	}

}
