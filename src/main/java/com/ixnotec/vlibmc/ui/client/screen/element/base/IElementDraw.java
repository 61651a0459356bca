/*
 * Two drawing passes, background with partial ticks and foreground, each hideable on its own; both
 * flags default to isVisible.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

import com.mojang.blaze3d.vertex.PoseStack;

public interface IElementDraw {

	public default boolean isVisible() {
		return true;
	}

	public default boolean isBgVisible() {
		return isVisible();
	}

	public default boolean isFgVisible() {
		return isVisible();
	}

	public void renderBg(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks);

	public void renderFg(PoseStack matrixStack, double mouseX, double mouseY);

}
