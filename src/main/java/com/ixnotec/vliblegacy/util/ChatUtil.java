package com.ixnotec.vliblegacy.util;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.util.text.ITextComponent;

/**
 * Helper functions for making client chat more streamlined.
 */
public class ChatUtil {

	/**
	 * Chat line id of the first no-spam line; the lines of one message take the ids from here on.
	 */
	private static final int CDID = 4987712;

	/**
	 * Client Stuff How many lines the last no-spam message added to chat.
	 */
	private static int lastMessageLength = 0;

	/**
	 * Prints message to chat, replacing the lines of the previous no-spam message.
	 *
	 * @param messages - The message lines
	 */
	public static void noSpamClient(List<ITextComponent> messages) {
		GuiNewChat chat = Minecraft.func_71410_x().field_71456_v.func_146158_b();

		for (int i = 0; i < lastMessageLength; i++) {
			chat.func_146242_c(CDID + i);
		}
		for (int i = 0; i < messages.size(); i++) {
			chat.func_146234_a(messages.get(i), CDID + i);
		}
		lastMessageLength = messages.size();
	}

}
