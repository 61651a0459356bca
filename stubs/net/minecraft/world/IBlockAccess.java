// Stand-in for Minecraft 1.12's net.minecraft.world.IBlockAccess (MCP names): only the type is used.
package net.minecraft.world;

public interface IBlockAccess {
}
