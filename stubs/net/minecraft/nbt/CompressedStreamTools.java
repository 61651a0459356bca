// Stand-in for Minecraft 1.12's net.minecraft.nbt.CompressedStreamTools (MCP names): gzipped NBT of a root compound.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {

	private static final byte COMPOUND = 10;
	private static final byte END = 0;

	/** Reads a gzipped root compound; the compound stand-in holds no tags, so any tag in it is refused. */
	public static NBTTagCompound func_74796_a(InputStream stream) throws IOException {
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(stream))) {
			if (in.readByte() != COMPOUND) {
				throw new IOException("Root tag must be a named compound tag");
			}
			in.readUTF();
			if (in.readByte() != END) {
				throw new IOException("Unsupported tag in compound");
			}
			return new NBTTagCompound();
		}
	}

	/** Writes the compound as a gzipped, unnamed root compound. */
	public static void func_74799_a(NBTTagCompound compound, OutputStream stream) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(stream))) {
			out.writeByte(COMPOUND);
			out.writeUTF("");
			out.writeByte(END);
		}
	}
}
