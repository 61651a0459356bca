package com.ixnotec.vlibmc.data.value.base;

import com.ixnotec.vlib.io.json.BasicTypedDeserializer;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Allows for different handlers for each type of action
 */
public abstract class AbstractValueHandler<VALUE> extends BasicTypedDeserializer<VALUE> {

    public AbstractValueHandler(Class<VALUE> clazz, String identifier) {
        super(clazz, identifier);
    }

    /**
     * Rebuilds a value from the buffer; the subclasses here do it reflectively and return null on
     * failure.
     */
    public abstract VALUE createFromPacket(FriendlyByteBuf buf);
}
