// Stand-in for Minecraft 1.16's net.minecraft.fluid.Fluid (MCP names): only the type is used.
package net.minecraft.fluid;

public abstract class Fluid {
}
