/*
 * A theme whose getters end the fallback chain. They are final overrides that return one of the
 * fixed static defaults for a missing asset instead of asking the registry again as Theme does.
 */
package com.ixnotec.vlibmc.ui.theme.client;

import com.ixnotec.vlibmc.ui.client.screen.util.GuiSizableBox;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlibmc.ui.theme.common.ThemeID;
import com.ixnotec.vlibmc.util.color.Color;

public class DefaultTheme extends Theme {

	protected DefaultTheme(ThemeID id, ThemeRegistryClient reg) {

		super(id, reg);

	}

	@Override
	public final GuiSizableBox getSizableBox(AssetID id) {

		// Every box id without an entry, whatever its type, resolves to the same
		// BOX_CONTAINER_ASSET.
		GuiSizableBox r = this.boxMap.get(id);
		return r != null ? r : this.getDefaultSizableBox();

	}

	@Override
	public final Color getColor(AssetID id) {

		Color r = this.colorMap.get(id);
		return r != null ? r : this.getDefaultColor();

	}

	@Override
	public final GuiTexture getTexture(AssetID id) {

		GuiTexture r = this.textureMap.get(id);
		return r != null ? r : this.getDefaultTexture();

	}

	/*
		Default
	 */

	public static final GuiSizableBox BOX_CONTAINER_ASSET = GuiSizableBox.create(ThemeRegistryClient.VANILLA_BACKGROUNDS, 0, 0, 4, 4);

	/**
	 * Fallback color that getColor returns when colorMap has no entry for the id.
	 */
	public static final Color COL_MAIN_ASSET = new Color(198, 198, 198);

	public static final GuiTexture TEX_SLOT_ASSET = GuiTexture.create(ThemeRegistryClient.VANILLA_TEX_OTHER, 0, 48, 18, 18);

	/*
		Method
	 */

	public GuiSizableBox getDefaultSizableBox() {

		return BOX_CONTAINER_ASSET;

	}

	public Color getDefaultColor() {

		return COL_MAIN_ASSET;

	}

	public GuiTexture getDefaultTexture() {

		return TEX_SLOT_ASSET;

	}

}
