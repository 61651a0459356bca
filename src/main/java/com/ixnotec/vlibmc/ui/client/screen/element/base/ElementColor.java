/*
 * Holds the color an element draws with, either a fixed Color or a theme color named by an AssetID
 * of type COLOR. While an id is set, onThemeChanged replaces the color with the theme's value for
 * it. Setting a fixed color clears the id, so later theme changes leave that color alone.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.Theme;
import com.ixnotec.vlibmc.util.color.Color;

/**
 * A helper class for providing a color for an element
 */
public class ElementColor implements IElementThemeListener {

	private IElement element;

	private Color color;
	private AssetID colorID = null;

	/**
	 * Starts white. A null or non-COLOR id is dropped. A valid id is only stored here, so the
	 * color stays white until onThemeChanged runs.
	 */
	public ElementColor(IElement element, AssetID colorID) {
		this(element, Color.WHITE);
		if (colorID != null) {
			if (colorID.getType() == AssetID.AssetType.COLOR) {
				this.colorID = colorID;
			}
		}
	}

	public ElementColor(IElement element, Color color) {
		this.element = element;
		this.color = color;
	}

	public void override(Color color) {
		this.color = color;
		this.colorID = null;
	}

	public void override(AssetID colorID) {
		if (colorID != null) {
			if (colorID.getType() == AssetID.AssetType.COLOR) {
				this.colorID = colorID;
				// getTheme goes through the container, so the lookup waits for the next theme
				// change when no owner is set yet.
				if (element.getContainer() != null) {
					this.color = element.getTheme().getColor(this.colorID);
				}
			}
		}
	}

	public Color getColor() {
		return this.color;
	}

	@Override
	public void onThemeChanged(Theme current) {
		if (this.colorID != null) {
			this.color = current.getColor(this.colorID);
		}
	}

}
