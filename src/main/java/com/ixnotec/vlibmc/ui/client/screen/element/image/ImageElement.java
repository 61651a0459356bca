/*
 * Shows one theme texture, tinted with a theme colour, at the texture's own size. The element
 * holds only asset ids, and onThemeChanged turns them into a GuiTexture and a colour through the
 * theme. The size getters and renderBg read that result, so a theme must have been applied before
 * the element is drawn.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.image;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.element.VLElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.ElementColor;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementDraw;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementThemeListener;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiUtils;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.Theme;

import net.minecraft.nbt.CompoundTag;

/**
 * A theme texture drawn at its own size, tinted with a theme colour. Its size is 0 until a theme
 * is applied.
 */
public class ImageElement extends VLElement implements IElementDraw, IElementThemeListener {

	/**
	 * Asset id of the texture; a subclass may swap it, and the new id is used at the next theme
	 * lookup.
	 */
	protected AssetID texture;
	/**
	 * Texture resolved from the current theme; null until onThemeChanged has run.
	 */
	protected GuiTexture image;
	protected ElementColor color;

	public ImageElement(String id, AssetID texture, AssetID color) {
		super(id);
		this.texture = texture;
		this.color = new ElementColor(this, color);
	}

	@Override
	public int getSizeX() {
		return this.image == null ? 0 : this.image.width;
	}

	@Override
	public int getSizeY() {
		return this.image == null ? 0 : this.image.height;
	}

	@Override
	public void renderBg(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks) {
		GuiUtils.drawGuiTexture(matrixStack, this.image, this.color.getColor(), this.getActualX(), this.getActualY(), this.image.width, this.image.height);
	}

	@Override
	public void renderFg(PoseStack matrixStack, double mouseX, double mouseY) {

	}

	@Override
	public void onThemeChanged(Theme current) {
		// The texture is looked up again on every theme change, so switching themes can also
		// change the element's size.
		this.image = current.getTexture(this.texture);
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
