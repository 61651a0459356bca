/*
 * Draws a resizable theme box stretched over its whole container as a background, tinted through
 * an ElementColor. The box is looked up from the theme only in onThemeChanged, so a theme change
 * must reach this element before the first renderBg. It reports its own size as zero and saves and
 * loads nothing.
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

public class SizableBGElement extends VLElement implements IElementDraw, IElementThemeListener {

	/**
	 * Box for the current theme; null until onThemeChanged runs.
	 */
	protected GuiSizableBox box;
	protected AssetID sizableBox;

	protected ElementColor color;

	public SizableBGElement(String id, AssetID sizableBox) {
		super(id);
		this.sizableBox = sizableBox;
		this.color = new ElementColor(this, Color.WHITE);

	}

	/**
	 * A null or non-COLOR id leaves the tint white.
	 */
	public SizableBGElement(String id, AssetID sizableBox, AssetID colorID) {
		super(id);
		this.sizableBox = sizableBox;
		this.color = new ElementColor(this, colorID);

	}

	public SizableBGElement(String id, AssetID sizableBox, Color color) {
		super(id);
		this.sizableBox = sizableBox;
		this.color = new ElementColor(this, color);
	}

	/**
	 * Re-fetches only when a box already exists, meaning a theme has been applied; otherwise the
	 * new id waits for the next onThemeChanged.
	 */
	public void setBox(AssetID id) {
		this.sizableBox = id;
		if (this.box != null) {
			this.box = this.getContainer().getTheme().getSizableBox(this.sizableBox);
		}
	}

	public void setColor(Color color) {
		this.color.override(color);
	}

	public void setColor(AssetID color) {
		this.color.override(color);
	}

	public void setColor(int r, int g, int b, int a) {
		this.color.override(new Color(r, g, b, a));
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
		return 0;
	}

	@Override
	public int getSizeY() {
		return 0;
	}

	/**
	 * Draws at this element's position with the container's size, e.g. a 176 by 166 container
	 * gives a 176 by 166 box.
	 */
	@Override
	public void renderBg(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks) {
		matrixStack.m_85836_();
		this.box.render(this.getContainer(), matrixStack, this.color.getColor(), this.getActualX(), this.getActualY(),
				this.getContainer().getSizeX(), this.getContainer().getSizeY());
		matrixStack.m_85849_();
	}

	@Override
	public void renderFg(PoseStack matrixStack, double mouseX, double mouseY) {

	}

	/**
	 * Refreshes the box, and the color too when it follows a theme id.
	 */
	@Override
	public void onThemeChanged(Theme current) {
		this.box = current.getSizableBox(this.sizableBox);
		this.color.onThemeChanged(current);
	}

}
