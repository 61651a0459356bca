/*
 * Text box element whose background is a themed sizable box. Each theme change fetches the box for
 * the stored background asset, and rendering draws that box one pixel beyond the element on every
 * side.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.text;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiSizableBox;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.Theme;
import com.ixnotec.vlibmc.util.color.Color;

public class SBTextBoxElement extends AbstractTextBoxElement {


    protected AssetID bgAsset;
    protected GuiSizableBox box;

    public SBTextBoxElement(String id, int width, int height, String text, AssetID textColor, AssetID disabledColor, AssetID bgColor) {
        super(id, width, height, text, textColor, disabledColor);

        this.bgAsset = bgColor;

    }

    @Override
    public void onThemeChanged(Theme current) {
        // renderBackground uses this box without a null check, so a theme change must come before
        // the first render.
        this.box = current.getSizableBox(this.bgAsset);
        super.onThemeChanged(current);
    }

    @Override
    protected void renderBackground(final PoseStack matrixStack, final int mouseX, final int mouseY, final float partialTicks) {
        this.box.render(this.getContainer(), matrixStack, Color.WHITE, this.getActualX() - 1, this.getActualY() - 1, width + 2, height + 2);
    }
}
