/*
 * Value that holds one raw datum and returns it directly from request(); the buffer constructor
 * does not assign data.
 */
package com.ixnotec.vlibmc.data.value.raw;

import com.ixnotec.vlibmc.data.value.Value;

import net.minecraft.network.FriendlyByteBuf;

public abstract class AbstractRawValue<DATA_TYPE> extends Value<DATA_TYPE> {

    protected DATA_TYPE data;

    public AbstractRawValue(DATA_TYPE value) {
        this.data = value;
    }

    public AbstractRawValue(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    public DATA_TYPE request() {
        return this.data;
    }

}
