/*
 * Reads and writes an optional NBT compound as a signed short length followed by the
 * CompressedStreamTools byte form, with -1 standing for null, so readNBTTagCompound reverses
 * writeNBTTagCompound. It also opens a URI in the desktop browser where AWT Desktop is available.
 */
package com.ixnotec.vliblegacy.network;

import io.netty.buffer.ByteBuf;

import java.awt.Desktop;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class NetworkUtil {

	public static NBTTagCompound readNBTTagCompound(ByteBuf pBuff) {
		try {
			// The length is signed. The writer's -1, or any other negative value, means null, and
			// no further bytes are read.
			short slength = pBuff.readShort();
			if (slength < 0) {
				return null;
			}
			byte[] bytes = new byte[slength];
			pBuff.readBytes(bytes);
			return CompressedStreamTools.func_74796_a(new ByteArrayInputStream(bytes));
		} catch (IOException ioexception) {
			FMLCommonHandler.instance().raiseException(ioexception, "NBT Packet Read", true);
		}
		return null;
	}

	public static void writeNBTTagCompound(NBTTagCompound pNBT, ByteBuf pBuff) {
		try {
			if(pNBT == null) {
				pBuff.writeShort(-1);
			} else {
				ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
				CompressedStreamTools.func_74799_a(pNBT, bytearrayoutputstream);
				byte[] bytes = bytearrayoutputstream.toByteArray();
				// The cap keeps the length within the signed short prefix. For example, 40000
				// bytes would wrap to -25536, and the reader would return null.
				if (bytes.length > Short.MAX_VALUE) {
					throw new IOException("Compressed NBT length " + bytes.length + " exceeds " + Short.MAX_VALUE + " bytes");
				}
				pBuff.writeShort(bytes.length);
				pBuff.writeBytes(bytes);
			}
		} catch (IOException ioexception) {
			FMLCommonHandler.instance().raiseException(ioexception, "NBT Packet Write", true);
		}
	}

	public static void openLink(String pURL) {
		try {
			// Where Desktop is not supported, nothing happens and no error is raised.
			if (Desktop.isDesktopSupported()) {
				Desktop.getDesktop().browse(new URI(pURL));
			}
		} catch (Exception e) {

		}
	}

}
