package com.ixnotec.vlibmc.ui.client.screen.element.image;

import com.ixnotec.vlibmc.ui.theme.client.AssetID;

/**
 * An image that shows one of several theme textures, chosen by index.
 */
public class SequenceImageElement extends ImageElement {

	protected final AssetID[] textures;

	public SequenceImageElement(String id, AssetID color, AssetID... textures) {
		super(id, textures[0], color);
		this.textures = textures;
	}

	/**
	 * Takes effect at once when a theme is applied already.
	 */
	public void setIndex(int index) {
		this.texture = this.textures[index];
		if (this.image != null) {
			this.image = this.getTheme().getTexture(this.texture);
		}
	}

}
