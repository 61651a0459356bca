/*
 * Draws a resizable theme box of a set size at the element's position, tinted through an
 * ElementColor. Unlike the background element it reports xSize and ySize as its size and its color
 * setters return the element for chaining. The box is fetched only in onThemeChanged, so a theme
 * change must reach it before rendering.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.box;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.element.VLElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.ElementColor;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementDraw;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementThemeListener;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiSizableBox;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.Theme;
import com.ixnotec.vlibmc.util.color.Color;

import net.minecraft.nbt.CompoundTag;

public class SizablePanelElement extends VLElement implements IElementDraw, IElementThemeListener {

	protected GuiSizableBox box;
	protected AssetID sizableBox;

	protected ElementColor color;

	/**
	 * Public and read on each render and size query, so changing them resizes the panel on the
	 * next frame.
	 */
	public int xSize;
	public int ySize;

	public SizablePanelElement(String id, AssetID sizableBox, int xSize, int ySize) {
		super(id);
		this.sizableBox = sizableBox;
		this.xSize = xSize;
		this.ySize = ySize;

		this.color = new ElementColor(this, Color.WHITE);
	}


	public SizablePanelElement setColor(Color color) {
		this.color.override(color);
		return this;
	}

	/**
	 * A non-COLOR id is ignored; a valid one takes effect at once only when a container is set,
	 * otherwise on the next theme change.
	 */
	public SizablePanelElement setColor(AssetID color) {
		this.color.override(color);
		return this;
	}

	public SizablePanelElement setColor(int r, int g, int b, int a) {
		this.color.override(new Color(r, g, b, a));
		return this;
	}

	/**
	 * E.g. xSize 100 and ySize 50 at position 20,30 draws a 100 by 50 box starting at 20,30.
	 */
	@Override
	public void renderBg(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks) {
		matrixStack.m_85836_();
		this.box.render(this.getContainer(), matrixStack, this.color.getColor(), this.getActualX(), this.getActualY(),
				this.xSize, this.ySize);
		matrixStack.m_85849_();
	}

	@Override
	public void renderFg(PoseStack matrixStack, double mouseX, double mouseY) {

	}

	@Override
	public void load(CompoundTag nbt) {

	}

	@Override
	public CompoundTag save(CompoundTag nbt) {
		return nbt;
	}

	@Override
	public int getSizeX() {
		return this.xSize;
	}

	@Override
	public int getSizeY() {
		return this.ySize;
	}

	@Override
	public void onThemeChanged(Theme current) {
		this.box = current.getSizableBox(this.sizableBox);
		this.color.onThemeChanged(current);
	}

}
