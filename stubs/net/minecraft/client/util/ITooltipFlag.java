// Stand-in for Minecraft 1.12's net.minecraft.client.util.ITooltipFlag (MCP names): only the type is used.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
