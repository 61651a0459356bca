/*
 * Text box element that paints its background as two solid rectangles in theme colors. The border
 * color fills an area one pixel larger on each side, then the background color fills the element's
 * own bounds, which leaves a one-pixel frame. A theme change refreshes both colors before the
 * superclass handles it.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.text;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.element.base.ElementColor;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.Theme;

public class TextBoxElement extends AbstractTextBoxElement {

    protected ElementColor bgColor;
    protected ElementColor borderColor;

    public TextBoxElement(String id, int width, int height, String text, AssetID textColor, AssetID disabledColor, AssetID bgColor, AssetID borderColor) {
        super(id, width, height, text, textColor, disabledColor);

        this.bgColor = new ElementColor(this, bgColor);
        this.borderColor = new ElementColor(this, borderColor);

    }

    @Override
    public void onThemeChanged(Theme current) {
        // Both colors are refreshed here, so the fills in renderBackground use values taken from
        // the current theme.
        this.bgColor.onThemeChanged(current);
        this.borderColor.onThemeChanged(current);
        super.onThemeChanged(current);

    }

    @Override
    protected void renderBackground(final PoseStack matrixStack, final int mouseX, final int mouseY, final float partialTicks) {
        this.getContainer().getGui().m_93172_(matrixStack, this.getActualX() - 1,
                this.getActualY() - 1,
                this.getActualX() + width + 1,
                this.getActualY() + height + 1,
                borderColor.getColor().getRGBA());

        // This fill comes second so it covers all of the border fill except its outer ring. For
        // example, x 10 and width 50 give a border fill from 9 to 61 and this fill from 10 to 60.
        this.getContainer().getGui().m_93172_(matrixStack, this.getActualX(),
                this.getActualY(),
                this.getActualX() + width,
                this.getActualY() + height,
                bgColor.getColor().getRGBA());
    }
}
