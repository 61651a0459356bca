package com.ixnotec.vlibmc.data.value;

import com.ixnotec.vlibmc.data.value.base.IValue;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Base of the values that are checker and provider at once: one identifier and one packet body
 * serve both roles.
 */
public abstract class Value<DATA_TYPE> implements IValue<DATA_TYPE> {

    public Value() {
    }

    /**
     * Reads nothing itself: a subclass reads its fields after super(buf), or in readFromPacket,
     * in the order writeToPacket wrote them.
     */
    public Value(FriendlyByteBuf buf) {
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

    /**
     * A value displays what it provides.
     */
    @Override
    public DATA_TYPE requestDisplay() {
        return this.request();
    }

}
