package com.ixnotec.vlibmc.ui.client.screen.util;

import com.ixnotec.vlibmc.util.wrapped.VLID;

/**
 * One rectangular region of a texture sheet.
 */
public class GuiTexture {

	public final VLID texture;
	public final int startX;
	public final int startY;
	public final int width;
	public final int height;

	/**
	 * Size of the whole sheet, which turns pixel coordinates into texture coordinates.
	 */
	protected final int textureWidth;
	protected final int textureHeight;

	/**
	 * Takes the two corners of the region on a 256 by 256 sheet: (0, 48, 18, 66) is 18 by 18.
	 */
	public GuiTexture(VLID texture, int x0, int y0, int x1, int y1) {
		this(texture, x0, y0, x1, y1, 256, 256);
	}

	public GuiTexture(VLID texture, int x0, int y0, int x1, int y1, int textureWidth, int textureHeight) {
		this.texture = texture;
		this.startX = x0;
		this.startY = y0;
		this.width = x1 - x0;
		this.height = y1 - y0;
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
	}

	/**
	 * Takes the region's position and size instead of its corners.
	 */
	public static GuiTexture create(VLID texture, int x, int y, int width, int height) {
		return new GuiTexture(texture, x, y, x + width, y + height);
	}

	public int getTexW() {
		return this.textureWidth;
	}

	public int getTexH() {
		return this.textureHeight;
	}

}
