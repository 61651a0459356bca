/*
 * Builds provider values from a network buffer through the value class's constructor.
 */
package com.ixnotec.vlibmc.data.value.base;

import net.minecraft.network.FriendlyByteBuf;

/**
 * A handler to load providers of values
 * @param <DATA>
 * @param <VALUE>
 */
public abstract class ValueProviderHandler<DATA, VALUE extends IValueProvider<DATA>> extends AbstractValueHandler<VALUE> {

    public ValueProviderHandler(Class<VALUE> valueClass, String ID) {
        super(valueClass, ID);
    }

    @Override
    public VALUE createFromPacket(FriendlyByteBuf buf) {
        // Needs a public constructor taking one FriendlyByteBuf; any failure, including an
        // exception thrown inside that constructor, is printed and yields null.
        try {
            return this.clazz.getConstructor(FriendlyByteBuf.class).newInstance(buf);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
