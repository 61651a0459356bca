package com.ixnotec.vlibmc.data.value;

import com.ixnotec.vlibmc.data.value.base.IValueChecker;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Base of the checkers that ValueHandlerRegistry sends by identifier: the identifier goes first,
 * then what writeToPacket writes.
 */
public abstract class ValueChecker<DATA_TYPE> implements IValueChecker<DATA_TYPE> {

    public ValueChecker() {
    }

    /**
     * Reads nothing itself: a subclass reads its fields after super(buf), or in readFromPacket,
     * in the order writeToPacket wrote them.
     */
    public ValueChecker(FriendlyByteBuf buf) {
        this.readFromPacket(buf);
    }

    /**
     * Runs inside the buffer constructor, before the subclass's field initialisers.
     */
    protected void readFromPacket(FriendlyByteBuf buf) {
    }

    /**
     * The id its handler is registered under, e.g. "raw:int".
     */
    public abstract String getIdentifier();

    protected abstract void writeToPacket(FriendlyByteBuf buf);

    @Override
    public void writePacketData(FriendlyByteBuf buf) {
        this.writeToPacket(buf);
    }

}
