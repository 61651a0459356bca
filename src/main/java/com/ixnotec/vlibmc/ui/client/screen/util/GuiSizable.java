/*
 * Base type for a texture cut into a three-by-three grid of regions: four corners, four edges and
 * a center, which subclasses draw over a rectangle of any size. It keeps the source texture id,
 * the corner and middle unit sizes, whether middles repeat, and the texture dimensions. Subclasses
 * fill the grid through setGuiTexture and implement render.
 */
package com.ixnotec.vlibmc.ui.client.screen.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementContainer;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.wrapped.VLID;

/**
 * GuiSizable - A texture that can be stretched to fill a given area
 */
public abstract class GuiSizable {


	protected final VLID texture; // The texture to render from
	protected final GuiTexture[][] textures; // The regions of the texture
	/*
	0(topl) 1     2(topr)
	   |   |  |   |
	3      4     5
	   |   |  |   |
	6(botl) 7     8(botr)
	 */

	protected final int unitXSize;
	/**
	 * Corner region size in pixels. Subclasses use it both to slice the texture and to offset the
	 * edges when drawing.
	 */
	protected final int unitYSize;

	/**
	 * Source size of the edge and center regions between the corners. It can differ from the
	 * corner size.
	 */
	protected final int unitXSizeMiddle;
	protected final int unitYSizeMiddle;

	/**
	 * When true, the subclass render tiles the edge regions instead of drawing each one once at
	 * the target size.
	 */
	protected final boolean repeatMiddle;

	/**
	 * Texture dimensions, handed to every region built from this texture.
	 */
	protected final int textureWidth;
	protected final int textureHeight;

	protected GuiSizable(VLID tex, int unitCornerX, int unitCornerY, int unitMiddleX, int unitMiddleY, boolean middleRepeatable, int textureWidth, int textureHeight) {
		this.texture = tex;
		this.repeatMiddle = middleRepeatable;

		this.textures = new GuiTexture[3][3];

		this.unitXSize = unitCornerX;
		this.unitYSize = unitCornerY;

		this.unitXSizeMiddle = unitMiddleX;
		this.unitYSizeMiddle = unitMiddleY;

		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
	}

	@Override
	public String toString() {
		// A null texture gives the text "null" instead of throwing.
		if (this.texture == null) {
			return "null";
		} else {
			return texture.toString();
		}
	}

	protected void setGuiTexture(SizableLocation loc, GuiTexture tex) {
		// Indexes row by y and column by x, the same way as getGuiTexture, so each of the nine
		// locations maps to its own cell. A null location throws.
		this.textures[loc.y][loc.x] = tex;
	}

	public GuiTexture getGuiTexture(SizableLocation loc) {
		return this.textures[loc.y][loc.x];
	}

	/**
	 * Resource location of texture for sizable
	 */
	public VLID getResourceLocation() {
		return this.texture;
	}

	public int getUnitCornerX() {
		return unitXSize;
	}

	public int getUnitCornerY() {
		return unitYSize;
	}

	public int getUnitMiddleX() {
		return unitXSizeMiddle;
	}

	public int getUnitMiddleY() {
		return unitYSizeMiddle;
	}

	public boolean getMiddleRepeatable() {
		return repeatMiddle;
	}

	public abstract void render(IElementContainer gui, PoseStack matrixStack, Color drawColor, int startX, int startY, int width, int height);

	public enum SizableLocation {
		/*
		0(topl) 1     2(topr)
		   |   |  |   |
		3      4     5
		   |   |  |   |
		6(botl) 7     8(botr)
		 */
		TOP_LEFT(0, 0), TOP_MID(0, 1), TOP_RIGHT(0, 2),
		MID_LEFT(1, 0), MID(1, 1), MID_RIGHT(1, 2),
		BOT_LEFT(2, 0), BOT_MID(2, 1), BOT_RIGHT(2, 2);

		public int x;
		public int y;

		/**
		 * Stores the grid coordinates that setGuiTexture and getGuiTexture use to index the
		 * textures array.
		 */
		SizableLocation(int x, int y) {
			this.x = x;
			this.y = y;
		}
	}


}
