/*
 * Draws tooltips at the mouse position and offers a static check of the client's advanced tooltips
 * option.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public interface IElementDrawTooltip {

	public void drawTooltips(PoseStack matrixStack, double mouseX, double mouseY);

	/**
	 *
	 * @return advanced tooltips enabled or disabled
	 */
	public static boolean advancedTooltipsEnabled() {
		return Minecraft.m_91087_().f_91066_.f_92125_;
	}
}
