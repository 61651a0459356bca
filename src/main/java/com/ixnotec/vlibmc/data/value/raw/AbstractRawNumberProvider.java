/*
 * Raw provider whose packet form is only the number written by the subclass.
 */
package com.ixnotec.vlibmc.data.value.raw;

import net.minecraft.network.FriendlyByteBuf;

public abstract class AbstractRawNumberProvider<TYPE> extends AbstractRawProvider<TYPE> {

    public AbstractRawNumberProvider(TYPE value) {
        super(value);
    }

    public AbstractRawNumberProvider(FriendlyByteBuf buf) {
        super(buf);
    }

    /**
     * Final, so subclasses shape the packet only through writeNumber; nothing is written before
     * it.
     */
    @Override
    protected final void writeToPacket(FriendlyByteBuf buf) {
        writeNumber(buf);
    }

    protected abstract void writeNumber(FriendlyByteBuf buf);
}
