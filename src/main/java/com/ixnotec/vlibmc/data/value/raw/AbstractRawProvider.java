/*
 * Provider that stores one raw value in data and hands it back unchanged from request().
 */
package com.ixnotec.vlibmc.data.value.raw;

import com.ixnotec.vlibmc.data.value.ValueProvider;

import net.minecraft.network.FriendlyByteBuf;

public abstract class AbstractRawProvider<DATA_TYPE> extends ValueProvider<DATA_TYPE> {

    protected DATA_TYPE data;

    public AbstractRawProvider(DATA_TYPE value) {
        data = value;
    }

    /**
     * This constructor does not assign data from buf.
     */
    public AbstractRawProvider(FriendlyByteBuf buf) {
        super(buf);
    }

    /*      Basic to all     */
    @Override
    public DATA_TYPE request() {
        return this.data;
    }
}
