// Stand-in for Minecraft's GuiComponent: the GUI's textured-rectangle and fill drawing. Each draws one quad through the shared buffer, as the game does; nothing reaches a screen.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import org.joml.Matrix4f;

public abstract class GuiComponent {

    /** blit: a region of the bound 256x256 sheet at its own size */
    public static void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height) {
        m_93133_(pose, x, y, u, v, width, height, 256, 256);
    }

    /** blit: a region at its own size from a sheet of the given size */
    public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        m_93160_(pose, x, y, width, height, u, v, width, height, texWidth, texHeight);
    }

    /** blit: a region stretched to width by height, from a sheet of the given size */
    public static void m_93160_(PoseStack pose, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
        quad(pose, x, y, x + width, y + height, -1, u / texWidth, (u + uWidth) / texWidth, v / texHeight, (v + vHeight) / texHeight);
    }

    /** fill: the rectangle between the two corners in one 0xAARRGGBB colour */
    public static void m_93172_(PoseStack pose, int x1, int y1, int x2, int y2, int color) {
        quad(pose, Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color, 0, 0, 0, 0);
    }

    private static void quad(PoseStack pose, int x1, int y1, int x2, int y2, int color, float minU, float maxU, float minV, float maxV) {
        Matrix4f matrix = pose.m_85850_().m_252922_();
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        int a = color >>> 24, r = color >> 16 & 0xFF, g = color >> 8 & 0xFF, b = color & 0xFF;
        builder.m_252986_(matrix, x1, y2, 0).m_7421_(minU, maxV).m_6122_(r, g, b, a).m_5752_();
        builder.m_252986_(matrix, x2, y2, 0).m_7421_(maxU, maxV).m_6122_(r, g, b, a).m_5752_();
        builder.m_252986_(matrix, x2, y1, 0).m_7421_(maxU, minV).m_6122_(r, g, b, a).m_5752_();
        builder.m_252986_(matrix, x1, y1, 0).m_7421_(minU, minV).m_6122_(r, g, b, a).m_5752_();
        BufferUploader.m_231202_(builder.m_231175_());
    }
}
