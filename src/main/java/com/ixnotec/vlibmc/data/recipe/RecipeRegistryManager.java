/*
 * Routes recipe packets to the registry they belong to. Each registry registers a reader for its
 * id, and handlePacket passes a packet's buffer to the reader for that packet's registry id. All
 * registries share the single instance.
 */
package com.ixnotec.vlibmc.data.recipe;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Action1a;
import com.ixnotec.vlibmc.data.recipe.network.RecipePacket;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.concurrent.ConcurrentMap;

import net.minecraft.network.FriendlyByteBuf;

public class RecipeRegistryManager {

    protected static final RecipeRegistryManager I = new RecipeRegistryManager();

    public static RecipeRegistryManager get() {
        return I;
    }

    protected volatile ConcurrentMap<VLID, Action1a<FriendlyByteBuf>> map;

    private RecipeRegistryManager() {
        this.map = Maps.newConcurrentMap();
    }

    /**
     * A null reader is ignored, and the first reader for an id stays; later ones are dropped.
     */
    public void register(VLID id, Action1a<FriendlyByteBuf> packetReader) {
        if (packetReader == null)
            return;
        if (this.map.containsKey(id))
            return;
        this.map.put(id, packetReader);
    }

    /**
     * Null packets, unknown ids and packets without a buffer are dropped silently.
     */
    public void handlePacket(RecipePacket packet) {
        if (packet == null)
            return;
        if (!this.map.containsKey(packet.getRegistryID()))
            return;
        if (packet.getPacketBuf() != null) {
            Action1a<FriendlyByteBuf> act = this.map.get(packet.getRegistryID());
            if (act == null)
                return;
            act.execute(packet.getPacketBuf());
        }

    }

}
