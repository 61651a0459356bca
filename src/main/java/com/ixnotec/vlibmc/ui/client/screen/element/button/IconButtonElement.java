/*
 * A fixed-size clickable button that draws a themed box, which switches to the hover box under the
 * mouse, with its icon centred on it, and shows tooltips when hovered. The theme supplies all the
 * textures, so onThemeChanged must run before the first draw. The button keeps no data for load or
 * save.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.button;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.element.VLElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementDraw;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementDrawTooltip;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementInput;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementThemeListener;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiSizableBox;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiUtils;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.StandardThemeAssets;
import com.ixnotec.vlibmc.ui.theme.client.Theme;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.tooltip.ITooltipBuilder;

import net.minecraft.nbt.CompoundTag;

/**
 * A button of a fixed size with an icon centred on it. A click on the button reports itself as
 * handled; subclasses act on it.
 */
public class IconButtonElement extends VLElement implements IElementDraw, IElementInput, IElementThemeListener, IElementDrawTooltip {

	protected final int width;
	protected final int height;
	protected final AssetID icon;

	/**
	 * Null until a theme is applied.
	 */
	protected GuiTexture iconTexture;
	protected GuiSizableBox box;
	protected GuiSizableBox hoverBox;

	protected ITooltipBuilder tooltips;

	public IconButtonElement(String id, int width, int height, AssetID icon) {
		super(id);
		this.width = width;
		this.height = height;
		this.icon = icon;
	}

	public void setTooltips(ITooltipBuilder tooltips) {
		this.tooltips = tooltips;
	}

	@Override
	public int getSizeX() {
		return this.width;
	}

	@Override
	public int getSizeY() {
		return this.height;
	}

	@Override
	public boolean emouseClicked(double mouseX, double mouseY, int button) {
		// Any mouse button counts, so a left, right or middle click over the box all return true.
		return this.isMouseOver(mouseX, mouseY);
	}

	@Override
	public void renderBg(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks) {
		int x = this.getActualX();
		int y = this.getActualY();
		(this.isMouseOver(mouseX, mouseY) ? this.hoverBox : this.box).render(this.getContainer(), matrixStack, Color.WHITE, x, y, this.width, this.height);
		// Centring uses integer division, so odd gaps lean left: a 20 wide button and a 15 wide
		// icon give an offset of 2. The icon is drawn at its texture's own size.
		GuiUtils.drawGuiTexture(matrixStack, this.iconTexture, Color.WHITE, x + (this.width - this.iconTexture.width) / 2, y + (this.height - this.iconTexture.height) / 2, this.iconTexture.width, this.iconTexture.height);
	}

	@Override
	public void renderFg(PoseStack matrixStack, double mouseX, double mouseY) {

	}

	@Override
	public void drawTooltips(PoseStack matrixStack, double mouseX, double mouseY) {
		// The tooltip list is built again on each call while the mouse is over the button, so a
		// builder can show current values.
		if (this.tooltips != null && this.isMouseOver(mouseX, mouseY)) {
			GuiUtils.drawTooltipsList(this.getContainer(), matrixStack, (int) mouseX, (int) mouseY, this.tooltips.build());
		}
	}

	@Override
	public void onThemeChanged(Theme current) {
		// Each theme change swaps all three textures, so the button follows the theme without
		// being rebuilt.
		this.iconTexture = current.getTexture(this.icon);
		this.box = current.getSizableBox(StandardThemeAssets.GSB_VANILLA_MAIN_BUTTON_ENA);
		this.hoverBox = current.getSizableBox(StandardThemeAssets.GSB_VANILLA_MAIN_BUTTON_HOV);
	}

	@Override
	public void load(CompoundTag nbt) {

	}

	@Override
	public CompoundTag save(CompoundTag nbt) {
		// Returns the given tag untouched, so a container saving its children is unaffected.
		return nbt;
	}

}
