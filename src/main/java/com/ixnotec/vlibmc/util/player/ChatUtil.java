package com.ixnotec.vlibmc.util.player;

import com.ixnotec.vlibmc.VLibMC;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.GuiMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Helper functions for making client chat more streamlined.
 */
public class ChatUtil {

	private static final int CDID = 4987712;

	/**
	 * Client Stuff The messages the last no-spam call added to chat.
	 */
	private static List<GuiMessage> lastMessages = new ArrayList<>();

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
		// The chat keeps its messages newest first, so each message added is at index 0.
		List<GuiMessage> messages = ((IChatMessages) chat).vlib$getMessages();

		// clean up last blocks, then show the chat without them.
		messages.removeAll(lastMessages);
		chat.m_93769_();

		// An empty list removes the previous lines and adds none.
		lastMessages = new ArrayList<>();
		for (int i = 0; i < message.size(); i++) {
			chat.m_93785_(message.get(i));
			lastMessages.add(messages.get(0));
		}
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
	 * Server side counterpart of noSpamClient: sends the lines to the player's client, which shows
	 * them through noSpamClient.
	 * 
	 * @param player   - The player to send the message to
	 * @param messages - The message(s)
	 */
	public static void noSpamServer(Player player, List<Component> messages) {
		if (player instanceof ServerPlayer serverPlayer) {
			VLibMC.getNetworkHandler().sendToClient(serverPlayer, new NoSpamMessagePacket(messages));
		}
	}

	/**
	 * The chat's messages, newest first; the loaders' ChatComponent mixins give the game's chat
	 * this.
	 */
	public interface IChatMessages {
		List<GuiMessage> vlib$getMessages();
	}

}
