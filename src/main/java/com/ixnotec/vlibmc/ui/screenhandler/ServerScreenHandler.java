/*
 * Server-side entry point for opening a client screen. It holds no state and only wraps the screen
 * id and custom data in an OpenScreenPacket sent to the given player, whose client then opens the
 * screen registered under that id.
 */
package com.ixnotec.vlibmc.ui.screenhandler;

import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.ui.screenhandler.net.OpenScreenPacket;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class ServerScreenHandler implements IScreenHandler {

	private static final ServerScreenHandler INST = new ServerScreenHandler();

	public static ServerScreenHandler get() {

		return INST;

	}

	private ServerScreenHandler() {}

	/*
		Front-End
	 */

	public void openScreen(ResourceLocation screenID, ServerPlayer player, CompoundTag customData) {

		VLibMC.getNetworkHandler().sendToClient(player, new OpenScreenPacket(screenID, customData));

	}

}
