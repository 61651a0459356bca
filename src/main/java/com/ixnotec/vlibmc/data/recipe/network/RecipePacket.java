package com.ixnotec.vlibmc.data.recipe.network;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.data.recipe.RecipeRegistry;
import com.ixnotec.vlibmc.data.recipe.RecipeRegistryManager;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Carries a whole recipe registry from the server to a client: the registry id, then what the
 * registry's writePacketData writes.
 */
public class RecipePacket extends VLPacket {

    private RecipeRegistry<?> registry;
    private VLID registryID;
    private FriendlyByteBuf buffer;

    /**
     * Receiving side: reads the registry id and keeps a copy of the rest, since the registry reads
     * it later, in queued work, after the network buffer is released. registry stays null, so
     * toBytes only works on packets built from a registry.
     */
    public RecipePacket(FriendlyByteBuf buffer) {
        this.registryID = VLID.from(buffer.m_130281_());
        this.buffer = new FriendlyByteBuf(buffer.copy());
    }

    public RecipePacket(RecipeRegistry<?> registry) {
        this.registry = registry;
        this.registryID = this.registry.getID();
    }

    public VLID getRegistryID() {
        return this.registryID;
    }

    public FriendlyByteBuf getPacketBuf() {
        return this.buffer;
    }

    @Override
    public void toBytes(FriendlyByteBuf buffer) {
        // The registry id goes first, matching the read in the buffer constructor.
        buffer.m_130085_(this.registryID);
        this.registry.writePacketData(buffer);
    }

    @Override
    public void handle(Provider<IContext> ctx) {
        // The reload is passed to queueWork rather than run inside handle.
        ctx.request().queueWork(() -> RecipeRegistryManager.get().handlePacket(this));
    }
}
