/*
 * A textured button with a localized label. The background layer picks one of three box styles and
 * a matching text color from the enabled flag and mouse hover, then draws the label over it. A
 * click counts when it falls inside the button's box; scroll and key input are never handled, and
 * the foreground layer draws nothing.
 */
package com.ixnotec.vlib.lib.client.gui.elements.button;

import com.ixnotec.vlib.legacy.util.helpers.LanguageHelper;
import com.ixnotec.vlib.lib.client.gui.VLGuiResources;
import com.ixnotec.vlib.lib.client.gui.elements.VLElementButton;
import com.ixnotec.vlib.lib.client.util.SizableBox;
import com.ixnotec.vlib.lib.client.util.TexUtils;

import net.minecraft.client.renderer.GlStateManager;

public class VLButtonVanilla extends VLElementButton {

	/**
	 * Normal, hover and disabled box styles, chosen per frame in drawBackgroundLayer.
	 */
	protected SizableBox buttonBox = VLGuiResources.BUTTON_STYLE_1;
	protected SizableBox buttonBoxMouseOver = VLGuiResources.BUTTON_STYLE_2;
	protected SizableBox buttonBoxDisabled = VLGuiResources.BUTTON_STYLE_3;

	protected String unlocalizedLabel;
	protected int colorText;
	protected int colorTextMouseOver;
	protected int colorTextDisabled;

	public VLButtonVanilla(String elementID, int xPos, int yPos, int xSize, int ySize, String unlocalizedLabel) {
		super(elementID, xPos, yPos, xSize, ySize);
		this.unlocalizedLabel = unlocalizedLabel;
		// Buttons start enabled; clearing enabled switches to the disabled box and text color.
		this.enabled = true;

		this.colorText = 0xE0E0E0;
		this.colorTextDisabled = 0xA0A0A0;
		this.colorTextMouseOver = 0xFFFFA0;
	}

	@Override
	public void init() {
	}

	@Override
	public boolean onMouseClicked(int mx, int my, int mouseButton) {
		// True for any mouse button inside the box, whatever the enabled flag; the container then
		// fires its mouseClicked hook for this button.
		return this.gui.isInBox(mx, my, this.getXPosActual(), this.getYPosActual(), this.xSize, this.ySize);
	}

	@Override
	public boolean onMouseScrolled(int mx, int my, int scroll) {
		return false; // this does nothing
	}

	@Override
	public boolean onKeyTyped(char c, int keyCode) {
		return false; // this does nothing
	}

	@Override
	public void drawBackgroundLayer(int mx, int my, float partialTicks) {
		GlStateManager.func_179094_E();
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

		// Overwritten in every branch below, so this starting value is never drawn.
		int col = this.colorTextMouseOver;

		if (this.enabled) {
			// Hover uses isInBoxAndGUI, whereas clicks use plain isInBox.
			if (gui.isInBoxAndGUI(mx, my, this.getXPosActual(), this.getYPosActual(), this.xSize, this.ySize)) {
				TexUtils.renderSizableBox(buttonBoxMouseOver, gui, this.getXPosActual(), this.getYPosActual(), this.xSize, this.ySize);
				col = this.colorTextMouseOver;
			} else {
				TexUtils.renderSizableBox(buttonBox, gui, this.getXPosActual(), this.getYPosActual(), this.xSize, this.ySize);
				col = this.colorText;
			}
		} else {
			TexUtils.renderSizableBox(this.buttonBoxDisabled, gui, this.getXPosActual(), this.getYPosActual(), this.xSize, this.ySize);
			col = this.colorTextDisabled;
		}

		// The label is anchored at the horizontal midpoint and (ySize - 8) / 2 below the top, so a
		// 20-high button places it 6 pixels down.
		gui.getGui().func_73732_a(gui.getFontRenderer(), LanguageHelper.toLoc(this.unlocalizedLabel), this.getXPosActual() + this.xSize / 2, this.getYPosActual() + (this.ySize - 8) / 2, col);

		GlStateManager.func_179121_F();
	}

	@Override
	public void drawForegroundLayer(int mx, int my, float partialTicks) {
	}
}
