// Stand-in for Minecraft's GuiComponent: the GUI's textured-rectangle and fill drawing. Nothing is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {

    /** blit: a region of the bound 256x256 sheet at its own size */
    public static void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height) {
    }

    /** blit: a region at its own size from a sheet of the given size */
    public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
    }

    /** blit: a region stretched to width by height, from a sheet of the given size */
    public static void m_93160_(PoseStack pose, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
    }

    /** fill: the rectangle between the two corners in one 0xAARRGGBB colour */
    public static void m_93172_(PoseStack pose, int x1, int y1, int x2, int y2, int color) {
    }
}
