// Stand-in for Minecraft 1.12's net.minecraft.command.CommandResultStats (MCP names): only the nested type is used.
package net.minecraft.command;

public class CommandResultStats {

	public enum Type {
	}
}
