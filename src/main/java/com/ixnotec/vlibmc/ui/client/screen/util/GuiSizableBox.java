package com.ixnotec.vlibmc.ui.client.screen.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementContainer;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.wrapped.VLID;

/**
 * GuiSizableBox - A texture that can be stretched to a width and height: the border of a
 * GuiSizableBorder with its middle region filling the inside
 */
public final class GuiSizableBox extends GuiSizable {

	private final GuiSizableBorder border;

	/**
	 * Shares the border's nine regions, the middle one included.
	 */
	private GuiSizableBox(GuiSizableBorder border) {
		super(border.getResourceLocation(), border.getUnitCornerX(), border.getUnitCornerY(), border.getUnitMiddleX(), border.getUnitMiddleY(), border.getMiddleRepeatable(), border.textureWidth, border.textureHeight);
		this.border = border;
		for (SizableLocation loc : SizableLocation.values()) {
			this.setGuiTexture(loc, border.getGuiTexture(loc));
		}
	}

	/**
	 * Renders the border, then fills the inside with the middle region, repeated or stretched like
	 * the edges.
	 */
	@Override
	public void render(IElementContainer gui, PoseStack matrixStack, Color drawColor, int startX, int startY, int width, int height) {
		this.border.render(gui, matrixStack, drawColor, startX, startY, width, height);

		int middleW = width - (2 * this.getUnitCornerX());
		int middleH = height - (2 * this.getUnitCornerY());
		int msx = startX + this.getUnitCornerX();
		int msy = startY + this.getUnitCornerY();

		GuiTexture mid = this.getGuiTexture(SizableLocation.MID);
		if (this.getMiddleRepeatable()) {
			GuiUtils.drawTexturedRectRepeat(matrixStack, drawColor, msx, msy, mid.startX, mid.startY, mid.width, mid.height, middleW, middleH, mid.getTexW(), mid.getTexH());
		} else {
			GuiUtils.drawTexturedRect(matrixStack, drawColor, msx, msy, mid.startX, mid.startY, mid.width, mid.height, middleW, middleH, mid.getTexW(), mid.getTexH());
		}
	}

	// Helper static constructors, the same as GuiSizableBorder's

	public static GuiSizableBox create(VLID loc, int x, int y, int uw, int uh) {
		return new GuiSizableBox(GuiSizableBorder.create(loc, x, y, uw, uh));
	}

	public static GuiSizableBox create(VLID loc, int x, int y, int uw, int uh, int textureWidth, int textureHeight) {
		return new GuiSizableBox(GuiSizableBorder.create(loc, x, y, uw, uh, textureWidth, textureHeight));
	}

	public static GuiSizableBox create(VLID loc, int textureX, int textureY, int unitCornerX, int unitCornerY, int unitMiddleX, int unitMiddleY, boolean middleRepeatable) {
		return new GuiSizableBox(GuiSizableBorder.create(loc, textureX, textureY, unitCornerX, unitCornerY, unitMiddleX, unitMiddleY, middleRepeatable));
	}

	public static GuiSizableBox create(VLID loc, int textureX, int textureY, int unitCornerX, int unitCornerY, int unitMiddleX, int unitMiddleY, boolean middleRepeatable, int textureWidth, int textureHeight) {
		return new GuiSizableBox(GuiSizableBorder.create(loc, textureX, textureY, unitCornerX, unitCornerY, unitMiddleX, unitMiddleY, middleRepeatable, textureWidth, textureHeight));
	}

}
