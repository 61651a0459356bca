/*
 * Sends a list of chat lines to a client. The sending side writes the count and then each line,
 * and the reading constructor rebuilds the list in that same order. handle hands the display to
 * work queued through the context rather than showing the lines directly.
 */
package com.ixnotec.vlibmc.util.player;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.VLPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

/**
 * Carries chat lines from the server, which the receiving client shows through
 * ChatUtil.noSpamClient.
 */
public class NoSpamMessagePacket extends VLPacket {

	protected final List<Component> messages;

	public NoSpamMessagePacket(List<Component> messages) {
		// The caller's list is kept as given, so the lines sent are whatever it holds when toBytes
		// runs.
		this.messages = messages;
	}

	public NoSpamMessagePacket(FriendlyByteBuf buf) {
		super(buf);
		// Mirrors toBytes: the count, then each line.
		this.messages = new ArrayList<>();
		for (int i = buf.m_130242_(); i > 0; i--) {
			this.messages.add(buf.m_130238_());
		}
	}

	@Override
	public void toBytes(FriendlyByteBuf buf) {
		// The count goes first so the reading constructor knows how many lines to read; the two
		// orders must stay matched.
		buf.m_130130_(this.messages.size());
		this.messages.forEach(buf::m_130083_);
	}

	@Override
	public void handle(Provider<IContext> contextProvider) {
		contextProvider.request().queueWork(() -> ChatUtil.noSpamClient(this.messages));
	}

}
