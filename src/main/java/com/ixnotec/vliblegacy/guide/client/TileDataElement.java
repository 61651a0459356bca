/*
 * Draws the localized text of one TileData as a single line in a GUI, at an offset position and
 * aligned against the text's pixel width and the font height. Colour, style prefix and alignment
 * default to white, empty, left and top. The chained setters change them, and each returns this.
 * The size reported for layout is measured from the same localized string, and the NBT methods
 * neither store nor restore any state.
 */
package com.ixnotec.vliblegacy.guide.client;

import com.ixnotec.vliblegacy.client.gui.IGuiDraw;
import com.ixnotec.vliblegacy.client.gui.element.VLElement;
import com.ixnotec.vliblegacy.guide.tiledata.TileData;
import com.ixnotec.vliblegacy.util.text.ColorUtil;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.nbt.NBTTagCompound;

public class TileDataElement extends VLElement implements IGuiDraw {

    private TileData data;
    protected VLElement.HAlignment hAlignment;
    protected VLElement.VAlignment vAlignment;
    protected String styleCodes;

    protected int textColor;

    public TileDataElement(String elementID, int x, int y, TileData data){
        super(elementID);
        this.hAlignment = VLElement.HAlignment.LEFT;
        this.vAlignment = VLElement.VAlignment.TOP;
        // An empty prefix means the text is drawn with no extra formatting codes in front.
        this.styleCodes = "";

        this.data = data;

        this.xPosOffset = x;
        this.yPosOffset = y;

        this.textColor = ColorUtil.MC_WHITE_A;
    }

    @Override
    public void init() {

    }

    @Override
    public void drawBackgroundLayer(int mx, int my, float partialTicks) {
        // Resets the GL colour to opaque white so a tint left by earlier drawing does not carry
        // into the text.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        int tsw = this.gui.getFontRenderer().func_78256_a(this.data.getLocalizedData());
        int tsh = this.gui.getFontRenderer().field_78288_b;
        // The alignment offsets come from the width of the text without the styleCodes prefix and
        // from the font line height.
        int xOffset = this.hAlignment.getOffset(tsw);
        int yOffset = this.vAlignment.getOffset(tsh);
        // The style prefix is added only here at draw time. The final position is the element's
        // actual position plus the two alignment offsets.
        this.gui.getFontRenderer().func_78276_b(this.styleCodes + this.data.getLocalizedData(), this.getXPosActual() + xOffset, this.getYPosActual() + yOffset, textColor);
    }

    @Override
    public void drawForegroundLayer(int mx, int my, float partialTicks) {

    }

    @Override
    public int getXSize() {
        // Width is measured again from the current localized string on each call, so it follows
        // changes in the data.
        return this.gui.getFontRenderer().func_78256_a(this.data.getLocalizedData());
    }

    @Override
    public int getYSize() {
        return this.gui.getFontRenderer().field_78288_b;
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        return nbt;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {

    }

    public TileDataElement setColor(int color){
        this.textColor = color;
        return this;
    }

    /**
     * Packs separate red, green and blue components into the single int colour through
     * ColorUtil.calcMCColor.
     */
    public TileDataElement setColor(int r, int g, int b){
        this.textColor = ColorUtil.calcMCColor(r, g, b);
        return this;
    }

    public TileDataElement setStyleCodes(String Codes){
        this.styleCodes = Codes;
        return this;
    }

    public TileDataElement setVerticalAlignment(VAlignment va){
        this.vAlignment = va;
        return this;
    }

    public TileDataElement setHorizontalAlignment(HAlignment ha){
        this.hAlignment = ha;
        return this;
    }
}
