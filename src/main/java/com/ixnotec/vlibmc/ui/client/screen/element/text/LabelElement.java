/*
 * Draws one text component at the element's position in a colour resolved from the theme, with
 * nothing behind it. The size comes from the font, so no width is stored, and the colour exists
 * only after onThemeChanged has run.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.text;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.element.VLElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.ElementColor;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementDraw;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementThemeListener;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.Theme;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

/**
 * One line of text in a theme colour, as wide as the text and one line high.
 */
public class LabelElement extends VLElement implements IElementDraw, IElementThemeListener {

	/**
	 * Set at construction; nothing in this class changes it.
	 */
	protected Component text;
	protected ElementColor color;

	public LabelElement(String id, Component text, AssetID color) {
		super(id);
		this.text = text;
		this.color = new ElementColor(this, color);
	}

	protected static Font getFont() {
		return Minecraft.m_91087_().f_91062_;
	}

	@Override
	public int getSizeX() {
		// Measured on every call rather than cached, so layout always reads the font's current
		// value for the text.
		return getFont().m_92852_(this.text);
	}

	@Override
	public int getSizeY() {
		return getFont().f_92710_;
	}

	@Override
	public void renderBg(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks) {

	}

	@Override
	public void renderFg(PoseStack matrixStack, double mouseX, double mouseY) {
		// Drawn from the element's top left corner, with the colour packed by Color.getRGBA in the
		// alpha-first order the game's calls read.
		getFont().m_92889_(matrixStack, this.text, this.getActualX(), this.getActualY(), this.color.getColor().getRGBA());
	}

	@Override
	public void onThemeChanged(Theme current) {
		this.color.onThemeChanged(current);
	}

	@Override
	public void load(CompoundTag nbt) {

	}

	@Override
	public CompoundTag save(CompoundTag nbt) {
		return nbt;
	}

}
