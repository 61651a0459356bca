// Stand-in for Minecraft's Font: measures and draws text. Every character is 6 pixels wide (5 and a gap); nothing is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {

    /** lineHeight */
    public final int f_92710_ = 9;

    /** width of a string */
    public int m_92895_(String text) {
        return text.codePointCount(0, text.length()) * 6;
    }

    /** width of a text */
    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    /** draw: a string without shadow; returns the x where it ends */
    public int m_92883_(PoseStack pose, String text, float x, float y, int color) {
        return (int) x + m_92895_(text);
    }

    /** draw: a text without shadow; returns the x where it ends */
    public int m_92889_(PoseStack pose, Component text, float x, float y, int color) {
        return (int) x + m_92852_(text);
    }
}
