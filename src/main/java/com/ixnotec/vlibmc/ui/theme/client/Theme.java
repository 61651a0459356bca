/*
 * Holds one theme's asset maps for sizable boxes, colors and textures, keyed by AssetID.
 * Subclasses fill the maps through the register methods. Each getter returns the mapped asset or,
 * when the id is absent, asks the registry's default theme for the same id.
 */
package com.ixnotec.vlibmc.ui.theme.client;

import com.google.common.collect.Maps;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiSizableBox;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlibmc.ui.theme.common.ThemeID;
import com.ixnotec.vlibmc.util.color.Color;

import java.util.concurrent.ConcurrentMap;

public class Theme {

	protected final ThemeID id;
	protected final ThemeRegistryClient reg;

	protected volatile ConcurrentMap<AssetID, GuiSizableBox> boxMap;
	protected volatile ConcurrentMap<AssetID, Color> colorMap;
	protected volatile ConcurrentMap<AssetID, GuiTexture> textureMap;


	protected Theme(ThemeID id, ThemeRegistryClient reg) {

		this.id = id;
		this.reg = reg;

		this.boxMap = Maps.newConcurrentMap();
		this.colorMap = Maps.newConcurrentMap();
		this.textureMap = Maps.newConcurrentMap();

	}

	/**
	 * A missing box id is forwarded to reg.getDefault().getSizableBox(id). If that default is a
	 * DefaultTheme, the lookup stops there, because its override returns a static asset.
	 */
	public synchronized GuiSizableBox getSizableBox(AssetID id) {

		GuiSizableBox r = this.boxMap.get(id);
		return r != null ? r : this.reg.getDefault().getSizableBox(id);

	}

	public synchronized Color getColor(AssetID id) {

		 Color r = this.colorMap.get(id);
		 return r != null ? r : this.reg.getDefault().getColor(id);

	}

	public synchronized GuiTexture getTexture(AssetID id) {

		GuiTexture r =  this.textureMap.get(id);
		return r != null ? r : this.reg.getDefault().getTexture(id);

	}

	/*
		Internal
		-> Add things to map if not contained (uses computeIfAbsent)
	 */


	protected void registerTexture(AssetID id, GuiTexture texture) {

		// A second registration for the same id keeps the first texture and raises no error, and
		// colors and boxes behave the same way.
		this.textureMap.computeIfAbsent(id, v -> texture);

	}

	protected void registerColor(AssetID id, Color color) {

		this.colorMap.computeIfAbsent(id, v -> color);

	}

	protected void registerSizableBox(AssetID id, GuiSizableBox box) {

		this.boxMap.computeIfAbsent(id, v -> box);

	}
}
