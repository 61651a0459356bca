package com.ixnotec.vlibmc.data.value;

import com.ixnotec.vlibmc.data.value.base.IValueProvider;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Base of the providers that ValueHandlerRegistry sends by identifier: the identifier goes first,
 * then what writeToPacket writes.
 */
public abstract class ValueProvider<DATA_TYPE> implements IValueProvider<DATA_TYPE> {

    public ValueProvider() {
    }

    /**
     * Reads nothing itself: a subclass reads its fields after super(buf), or in readFromPacket,
     * in the order writeToPacket wrote them.
     */
    public ValueProvider(FriendlyByteBuf buf) {
        this.readFromPacket(buf);
    }

    /**
     * Runs inside the buffer constructor, before the subclass's field initialisers.
     */
    protected void readFromPacket(FriendlyByteBuf buf) {
    }

    public abstract String getIdentifier();

    protected abstract void writeToPacket(FriendlyByteBuf buf);

    @Override
    public void writePacketData(FriendlyByteBuf buf) {
        this.writeToPacket(buf);
    }

}
