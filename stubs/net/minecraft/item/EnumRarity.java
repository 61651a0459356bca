// Stand-in for Minecraft 1.12's net.minecraft.item.EnumRarity (MCP names): only the type is used.
package net.minecraft.item;

public enum EnumRarity {
}
