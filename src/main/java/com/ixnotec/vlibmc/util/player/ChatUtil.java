package com.ixnotec.vlibmc.util.player;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Helper functions for making client chat more streamlined.
 */
public class ChatUtil {

	private static final int CDID = 4987712;

	/**
	 * Client Stuff The index of the last line in chat
	 */
	private static int lastMessageIndex = 0;
	/**
	 * Client Stuff How many lines the last no-spam message added to chat.
	 */
	private static int lastMessageLength = 0;

	/**
	 * Removes the lines of the previous no-spam message and prints the new
	 * lines in their place.
	 * 
	 * @param message
	 *            - The message lines
	 */
	private static void noSpamMessage(List<Component> message) {

		// State is static, so all callers share one no-spam slot and any call replaces the lines
		// of whichever call came before it.
		ChatComponent chat = Minecraft.m_91087_().f_91065_.m_93076_();

		// get the start of the list.
		int first = lastMessageIndex - lastMessageLength;

		// clean up last blocks.
		for (int i = 0; i < lastMessageLength; i++) {
			Minecraft.m_91087_().f_91065_.m_93076_().m_93797_().remove(first + i);
		}

		// An empty list removes the previous lines and adds none, leaving the length at 0 so the
		// next call removes nothing.
		for (int i = 0; i < message.size(); i++) {
			chat.m_93785_(message.get(i));
		}

		// Both counters are set after the adds, so the next call targets the lines added here; an
		// index of 13 with a length of 3 gives first = 10.
		lastMessageLength = message.size();
		// Should have every index.
		lastMessageIndex = chat.m_93797_().size();
	}

	/**
	 * Prints message to chat, replacing the previous no-spam message.
	 * 
	 * @param messages - The message
	 */
	public static void noSpamClient(List<Component> messages) {
		noSpamMessage(messages);
	}

	/**
	 * Server side counterpart of noSpamClient; currently sends nothing.
	 * 
	 * @param player   - The player to send the message to
	 * @param messages - The message(s)
	 */
	public static void noSpamServer(Player player, List<Component> messages) {
		if (player == null) {
			return;
		}
	}

}
