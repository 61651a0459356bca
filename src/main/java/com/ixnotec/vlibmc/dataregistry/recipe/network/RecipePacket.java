/*
 * Carries one registry's recipes across the network as the registry ID followed by the registry's
 * own packet data. The registry-built instance is the sending side. The buffer-built instance
 * reads only the ID and keeps the buffer, exposed through getPacketBuffer, for the rest.
 */
package com.ixnotec.vlibmc.dataregistry.recipe.network;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.dataregistry.RecipeRegistryManager;
import com.ixnotec.vlibmc.dataregistry.recipe.AbstractRecipeRegistry;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.class_2540;

public class RecipePacket extends VLPacket {

    private AbstractRecipeRegistry registry;
    private VLID registryID;
    private class_2540 buffer;

    public RecipePacket(class_2540 buffer) {
        this.buffer = buffer;
        this.registryID = VLID.from(this.buffer.method_10810());
    }

    public RecipePacket(AbstractRecipeRegistry registry) {
        this.registry = registry;
        this.registryID = this.registry.getID();
    }

    public VLID getRegistryID() {
        return this.registryID;
    }

    public class_2540 getPacketBuffer() {
        return this.buffer;
    }

    @Override
    public void toBytes(class_2540 buffer) {
        buffer.method_10812(this.registryID);
        // Works only on a packet built from a registry; the buffer-built one has no registry set.
        this.registry.writePacketData(buffer);
    }

    @Override
    public void handle(Provider<IContext> ctx) {
        // Handling is queued through the context rather than run directly on the calling thread.
        ctx.request().queueWork(() -> RecipeRegistryManager.getInstance().handlePacket(this));
    }
}
