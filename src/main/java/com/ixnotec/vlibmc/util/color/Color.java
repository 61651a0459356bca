package com.ixnotec.vlibmc.util.color;

import com.ixnotec.vlib.util.color.Color4i;

import net.minecraft.network.chat.TextColor;

/**
 * A colour for the game: as a text colour, and packed the way the game's drawing calls take it.
 */
public class Color extends Color4i {

    public static final Color WHITE = new Color(255, 255, 255);
    public static final Color CYAN = new Color(0, 255, 255);
    public static final Color DARK_GREEN = new Color(0, 100, 0);
    public static final Color AZURE = new Color(0, 127, 255);

    /**
     * Fully opaque.
     */
    public Color(int r, int g, int b) {
        this(r, g, b, 255);
    }

    public Color(int r, int g, int b, int a) {
        super(r, g, b, a);
    }

    /**
     * The text colour has no alpha.
     */
    public TextColor getMCColor() {
        return TextColor.m_131266_((r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF));
    }

    /**
     * Packed as 0xAARRGGBB, the order the game's fill and tint calls read, not Color4i's RGBA order.
     */
    @Override
    public int getRGBA() {
        return (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
    }

}
