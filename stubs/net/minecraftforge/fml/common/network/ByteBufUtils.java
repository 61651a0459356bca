// Stand-in for Forge 1.12's net.minecraftforge.fml.common.network.ByteBufUtils: strings on a buffer, a VarInt byte length then UTF-8.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {

	public static String readUTF8String(ByteBuf from) {
		int length = readVarInt(from);
		String string = from.toString(from.readerIndex(), length, StandardCharsets.UTF_8);
		from.readerIndex(from.readerIndex() + length);
		return string;
	}

	public static void writeUTF8String(ByteBuf to, String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		// Forge refuses strings whose byte length needs more than two VarInt bytes, but this stub
		// writes any length.
		writeVarInt(to, bytes.length);
		to.writeBytes(bytes);
	}

	private static int readVarInt(ByteBuf from) {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = from.readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				return value;
			}
		}
	}

	private static void writeVarInt(ByteBuf to, int value) {
		while ((value & ~0x7F) != 0) {
			to.writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		to.writeByte(value);
	}
}
