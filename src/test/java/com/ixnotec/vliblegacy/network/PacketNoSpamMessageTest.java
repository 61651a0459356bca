/*
 * Sends no-spam lines through a byte buffer and hands them to the client handler. It checks that
 * the lines survive encoding and that a second message replaces the first in chat.
 */
package com.ixnotec.vliblegacy.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

class PacketNoSpamMessageTest {

	/**
	 * Writes the lines, reads them into a fresh packet and requires the buffer to be fully
	 * consumed, so writer and reader agree on length.
	 */
	static PacketNoSpamMessage send(List<ITextComponent> lines) {
		ByteBuf buf = Unpooled.buffer();
		new PacketNoSpamMessage(lines).toBytes(buf);
		PacketNoSpamMessage received = new PacketNoSpamMessage();
		received.fromBytes(buf);
		assertEquals(0, buf.readableBytes());
		return received;
	}

	@Test
	void theLinesCrossTheBufferAndReplaceTheLastNoSpamMessageInChat() {
		MessageContext client = new MessageContext(new NetHandlerPlayClient(), Side.CLIENT);
		// The second line has a non-ASCII letter and quotes, to test that string encoding survives
		// the trip.
		List<ITextComponent> first = List.of(new TextComponentString("Tank: 500 mB"), new TextComponentString("Gebläse \"an\""));

		PacketNoSpamMessage received = send(first);
		assertEquals(first, received.messages);
		// A null result means the handler sends no reply.
		assertNull(received.onMessage(received, client));
		// After the first message the chat shows exactly its two lines.
		assertEquals(first, Minecraft.func_71410_x().field_71456_v.func_146158_b().getLines());

		PacketNoSpamMessage next = send(List.of(new TextComponentString("Tank: 750 mB")));
		next.onMessage(next, client);
		// The second message's single line replaces both earlier lines instead of being appended.
		assertEquals(List.of(new TextComponentString("Tank: 750 mB")), Minecraft.func_71410_x().field_71456_v.func_146158_b().getLines());
	}
}
