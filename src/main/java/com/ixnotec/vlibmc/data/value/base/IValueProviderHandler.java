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
public interface IValueProviderHandler <DATA, VALUE extends IValueProvider<DATA>> {

    /**
     * Rebuilds a provider from the bytes read off the given buffer.
     */
    VALUE createFromPacket(FriendlyByteBuf buf);
}
