// Stand-in for Minecraft's ShaderInstance: a loaded shader program. There is no GPU to load it on.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
