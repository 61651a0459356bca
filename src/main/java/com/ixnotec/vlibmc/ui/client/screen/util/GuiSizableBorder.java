/*
 * Draws a nine-slice frame. The four corners keep their region size, and the four edges are either
 * stretched or tiled to span the target rectangle; the center region is never drawn. The static
 * create helpers build an instance and pass it to addParts, which slices all nine regions from one
 * block starting at a texture origin. render binds the texture, works out the left, middle and
 * right columns and the top, middle and bottom rows from the corner size, draws the corners, and
 * then hands the edges to drawRepeatedMiddle or drawStretchedMiddle.
 */
package com.ixnotec.vlibmc.ui.client.screen.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementContainer;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.wrapped.VLID;

/**
 * GuiSizableBorder - A texture that can be stretched to a width and height and make a border
 */
public final class GuiSizableBorder extends GuiSizable {

	public GuiSizableBorder(VLID tex, int unitCornerX, int unitCornerY, int unitMiddleX, int unitMiddleY, boolean middleRepeatable, int textureWidth, int textureHeight) {
		super(tex, unitCornerX, unitCornerY, unitMiddleX, unitMiddleY, middleRepeatable, textureWidth, textureHeight);
		// Clears the center cell at construction. render never reads the center.
		this.textures[1][1] = null;
	}

	/**
	 * Renders the GuiSizable at the coordinates
	 */
	@Override
	public void render(IElementContainer gui, PoseStack matrixStack, Color drawColor, int startX, int startY, int width, int height) {

		GuiUtils.bindColoredTexture(this.getResourceLocation());

		// Edge span left after one corner is reserved on each side. For example, width 40 with
		// corner 4 gives 32. The value is negative when the rectangle is narrower than two
		// corners.
		int middleW = width - (2 * this.getUnitCornerX());
		int middleH = height - (2 * this.getUnitCornerY());

		int tsy = startY;
		int msy = startY + this.getUnitCornerY();
		// The bottom row starts one corner height above the lower edge. For example, startY 10,
		// height 30 and corner 4 give 36, so the corner ends at 40.
		int bsy = startY + (height - (1 * this.getUnitCornerY()));

		int lsx = startX;
		int msx = startX + this.getUnitCornerX();
		// The right column is placed the same way: it starts one corner width before the right
		// edge.
		int rsx = startX + (width - (1 * this.getUnitCornerX()));

		gui.getGui();
		//top left
		GuiTexture topl = this.getGuiTexture(SizableLocation.TOP_LEFT);
		// Corners are drawn at their own region size, which equals the corner unit because
		// addParts slices them that way. That is what keeps msx, rsx, msy and bsy flush with the
		// corner edges.
		GuiUtils.drawTexturedRect(matrixStack, drawColor, lsx, tsy, topl.startX, topl.startY, topl.width, topl.height, topl.getTexW(), topl.getTexH());

		//top right
		GuiTexture topr = this.getGuiTexture(SizableLocation.TOP_RIGHT);
		GuiUtils.drawTexturedRect(matrixStack, drawColor, rsx, tsy, topr.startX, topr.startY, topr.width, topr.height, topr.getTexW(), topr.getTexH());

		//bot left
		GuiTexture botl = this.getGuiTexture(SizableLocation.BOT_LEFT);
		GuiUtils.drawTexturedRect(matrixStack, drawColor, lsx, bsy, botl.startX, botl.startY, botl.width, botl.height, botl.getTexW(), botl.getTexH());

		// bot right
		GuiTexture botr = this.getGuiTexture(SizableLocation.BOT_RIGHT);
		GuiUtils.drawTexturedRect(matrixStack, drawColor, rsx, bsy, botr.startX, botr.startY, botr.width, botr.height, botr.getTexW(), botr.getTexH());

		// The corner draws above are the same in both modes. Only the edge drawing depends on the
		// repeat flag.
		if (this.getMiddleRepeatable()) {
			this.drawRepeatedMiddle(matrixStack, drawColor, middleW, middleH, tsy, msy, bsy, lsx, msx, rsx);
		} else {
			this.drawStretchedMiddle(matrixStack, drawColor, middleW, middleH, tsy, msy, bsy, lsx, msx, rsx);
		}
	}

	/**
	 * The top and bottom edges span middleW by the corner height, and the left and right edges
	 * span the corner width by middleH. Each call passes both the region's source size and the
	 * target size so that the region is repeated across the target.
	 */
	private void drawRepeatedMiddle(PoseStack matrixStack, Color drawColor, int middleW, int middleH, int tsy, int msy, int bsy, int lsx, int msx, int rsx) {
		//top mid
		GuiTexture topm = this.getGuiTexture(SizableLocation.TOP_MID);
		GuiUtils.drawTexturedRectRepeat(matrixStack, drawColor, msx, tsy, topm.startX, topm.startY, topm.width, topm.height, middleW, this.getUnitCornerY(), topm.getTexW(), topm.getTexH());

		// mid left
		GuiTexture midl = this.getGuiTexture(SizableLocation.MID_LEFT);
		GuiUtils.drawTexturedRectRepeat(matrixStack, drawColor, lsx, msy, midl.startX, midl.startY, midl.width, midl.height, this.getUnitCornerX(), middleH, midl.getTexW(), midl.getTexH());

		// mid right
		GuiTexture midr = this.getGuiTexture(SizableLocation.MID_RIGHT);
		GuiUtils.drawTexturedRectRepeat(matrixStack, drawColor, rsx, msy, midr.startX, midr.startY, midr.width, midr.height, this.getUnitCornerX(), middleH, midr.getTexW(), midr.getTexH());

		//bot mid
		GuiTexture botm = this.getGuiTexture(SizableLocation.BOT_MID);
		GuiUtils.drawTexturedRectRepeat(matrixStack, drawColor, msx, bsy, botm.startX, botm.startY, botm.width, botm.height, middleW, this.getUnitCornerY(), botm.getTexW(), botm.getTexH());
	}


	/**
	 * Uses the same placement and target sizes as drawRepeatedMiddle. Here drawTexturedRect
	 * receives the source size and the target size, so each region is drawn once across the full
	 * span.
	 */
	private void drawStretchedMiddle(PoseStack matrixStack, Color drawColor, int middleW, int middleH, int tsy, int msy, int bsy, int lsx, int msx, int rsx) {
		//top mid
		GuiTexture topm = this.getGuiTexture(SizableLocation.TOP_MID);
		GuiUtils.drawTexturedRect(matrixStack, drawColor, msx, tsy, topm.startX, topm.startY, topm.width, topm.height, middleW, this.getUnitCornerY(), topm.getTexW(), topm.getTexH());

		// mid left
		GuiTexture midl = this.getGuiTexture(SizableLocation.MID_LEFT);
		GuiUtils.drawTexturedRect(matrixStack, drawColor, lsx, msy, midl.startX, midl.startY, midl.width, midl.height, this.getUnitCornerX(), middleH, midl.getTexW(), midl.getTexH());

		// mid right
		GuiTexture midr = this.getGuiTexture(SizableLocation.MID_RIGHT);
		GuiUtils.drawTexturedRect(matrixStack, drawColor, rsx, msy, midr.startX, midr.startY, midr.width, midr.height, this.getUnitCornerX(), middleH, midr.getTexW(), midr.getTexH());

		//bot mid
		GuiTexture botm = this.getGuiTexture(SizableLocation.BOT_MID);
		GuiUtils.drawTexturedRect(matrixStack, drawColor, msx, bsy, botm.startX, botm.startY, botm.width, botm.height, middleW, this.getUnitCornerY(), botm.getTexW(), botm.getTexH());
	}



	// Helper static constructors

	public static GuiSizableBorder create(VLID loc, int x, int y, int uw, int uh) {
		// Shorthand where the middle units equal the corner units, edges are stretched and the
		// texture is 256 by 256. For example, uw and uh of 4 slice a 12-by-12 block starting at x,
		// y.
		return addParts(new GuiSizableBorder(loc, uw, uh, uw, uh, false, 256, 256), x, y);
	}

	public static GuiSizableBorder create(VLID loc, int x, int y, int uw, int uh, int textureWidth, int textureHeight) {
		return addParts(new GuiSizableBorder(loc, uw, uh, uw, uh, false, textureWidth, textureHeight), x, y);
	}

	/**
	 * This overload lets the middle size differ from the corner size and lets the caller choose
	 * tiling, while still assuming a 256-by-256 texture.
	 */
	public static GuiSizableBorder create(VLID loc, int textureX, int textureY, int unitCornerX, int unitCornerY, int unitMiddleX, int unitMiddleY, boolean middleRepeatable) {
		return addParts(new GuiSizableBorder(loc, unitCornerX, unitCornerY, unitMiddleX, unitMiddleY, middleRepeatable, 256, 256), textureX, textureY);
	}

	public static GuiSizableBorder create(VLID loc, int textureX, int textureY, int unitCornerX, int unitCornerY, int unitMiddleX, int unitMiddleY, boolean middleRepeatable, int textureWidth, int textureHeight) {
		return addParts(new GuiSizableBorder(loc, unitCornerX, unitCornerY, unitMiddleX, unitMiddleY, middleRepeatable, textureWidth, textureHeight), textureX, textureY);
	}

	/**
	 * Cuts the block into three columns that are corner, middle and corner wide, and three rows
	 * built the same way. For example, origin (20, 0) with corner 4 and middle 8 gives column
	 * boundaries 20, 24, 32 and 36.
	 */
	private static GuiSizableBorder addParts(GuiSizableBorder sizableBox, int textureX, int textureY) {
		VLID loc = sizableBox.getResourceLocation();

		int x0 = textureX;
		int x1 = x0 + sizableBox.getUnitCornerX();
		int x2 = x1 + sizableBox.getUnitMiddleX();
		int x3 = x2 + sizableBox.getUnitCornerX();

		int y0 = textureY;
		int y1 = y0 + sizableBox.getUnitCornerY();
		int y2 = y1 + sizableBox.getUnitMiddleY();
		int y3 = y2 + sizableBox.getUnitCornerY();

		// Each region receives the start and end coordinates of its cell, taken from adjacent
		// boundaries, together with the texture size.
		sizableBox.setGuiTexture(SizableLocation.TOP_LEFT, new GuiTexture(loc, x0, y0, x1, y1, sizableBox.textureWidth, sizableBox.textureHeight));
		sizableBox.setGuiTexture(SizableLocation.TOP_MID, new GuiTexture(loc, x1, y0, x2, y1, sizableBox.textureWidth, sizableBox.textureHeight));
		sizableBox.setGuiTexture(SizableLocation.TOP_RIGHT, new GuiTexture(loc, x2, y0, x3, y1, sizableBox.textureWidth, sizableBox.textureHeight));
		sizableBox.setGuiTexture(SizableLocation.MID_LEFT, new GuiTexture(loc, x0, y1, x1, y2, sizableBox.textureWidth, sizableBox.textureHeight));
		// The center region is sliced and stored like the others, but render does not draw it.
		sizableBox.setGuiTexture(SizableLocation.MID, new GuiTexture(loc, x1, y1, x2, y2, sizableBox.textureWidth, sizableBox.textureHeight));
		sizableBox.setGuiTexture(SizableLocation.MID_RIGHT, new GuiTexture(loc, x2, y1, x3, y2, sizableBox.textureWidth, sizableBox.textureHeight));
		sizableBox.setGuiTexture(SizableLocation.BOT_LEFT, new GuiTexture(loc, x0, y2, x1, y3, sizableBox.textureWidth, sizableBox.textureHeight));
		sizableBox.setGuiTexture(SizableLocation.BOT_MID, new GuiTexture(loc, x1, y2, x2, y3, sizableBox.textureWidth, sizableBox.textureHeight));
		sizableBox.setGuiTexture(SizableLocation.BOT_RIGHT, new GuiTexture(loc, x2, y2, x3, y3, sizableBox.textureWidth, sizableBox.textureHeight));

		return sizableBox;
	}

}
