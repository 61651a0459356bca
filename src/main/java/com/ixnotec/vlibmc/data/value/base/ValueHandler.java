package com.ixnotec.vlibmc.data.value.base;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Anything that extends can be a value provider
 *
 * DATA is an example the data e.g. int, tag, blockstate
 *
 * VALUE must extend IValue<DATA_TYPE>
 *
 * Client Version of Value
 *
 * */
public abstract class ValueHandler <DATA, VALUE extends IValue<DATA>> extends AbstractValueHandler<VALUE> {

    public ValueHandler(Class<VALUE> clazz, String type) {
        super(clazz, type);
    }

    /**
     * Same reflective path as the checker handler: VALUE needs a public buffer constructor, and
     * any exception yields null after printing.
     */
    @Override
    public VALUE createFromPacket(FriendlyByteBuf buf) {
        try {
            return this.clazz.getConstructor(FriendlyByteBuf.class).newInstance(buf);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
