// Stand-in for Minecraft's RenderType: how a block's faces are drawn (solid, cut-out, translucent). Nothing is drawn here.
package net.minecraft.client.renderer;

public class RenderType {
}
