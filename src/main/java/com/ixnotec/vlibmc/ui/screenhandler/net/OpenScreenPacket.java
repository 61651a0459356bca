/*
 * Network message carrying a screen id and tag data from server to client. toBytes writes it and
 * the buffer constructor rebuilds it. handle queues a ClientScreenHandler.openScreen call on the
 * context, passing the context sender as the player.
 */
package com.ixnotec.vlibmc.ui.screenhandler.net;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.ui.screenhandler.ClientScreenHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public class OpenScreenPacket extends VLPacket {

	protected final ResourceLocation screenID;
	protected final CompoundTag customData;

	public OpenScreenPacket(ResourceLocation screenID, CompoundTag customData) {

		this.screenID = screenID;
		this.customData = customData;

	}

	public OpenScreenPacket(FriendlyByteBuf buf) {

		super(buf);
		// Fields are read in the same order toBytes writes them, and changing one side without the
		// other misreads the stream.
		this.screenID = buf.m_130281_();
		this.customData = buf.m_130261_();

	}

	@Override
	public void toBytes(FriendlyByteBuf buf) {

		buf.m_130085_(this.screenID);
		buf.m_130079_(this.customData);

	}

	@Override
	public void handle(Provider<IContext> ctx) {

		IContext context = ctx.request();
		context.queueWork(() -> {

			ClientScreenHandler.get().openScreen(this.screenID, context.getSender(), this.customData);

		});

	}

}
