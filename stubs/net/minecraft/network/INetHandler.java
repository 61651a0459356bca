// Stand-in for Minecraft 1.12's net.minecraft.network.INetHandler (MCP names): a connection's packet handler.
package net.minecraft.network;

public interface INetHandler {
}
