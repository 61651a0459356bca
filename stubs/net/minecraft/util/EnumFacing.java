// Stand-in for Minecraft 1.12's net.minecraft.util.EnumFacing (MCP names): only the type is used.
package net.minecraft.util;

public enum EnumFacing {
}
