// Stand-in for Minecraft 1.12's net.minecraft.client.gui.GuiIngame (MCP names): the in-game overlay that holds the chat.
package net.minecraft.client.gui;

public class GuiIngame {

	private final GuiNewChat chat = new GuiNewChat();

	/** The chat. */
	public GuiNewChat func_146158_b() {
		return chat;
	}
}
