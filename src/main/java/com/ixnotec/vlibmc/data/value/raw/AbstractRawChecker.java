/*
 * Base checker that holds one raw value of DATA_TYPE in data.
 */
package com.ixnotec.vlibmc.data.value.raw;

import com.ixnotec.vlibmc.data.value.ValueChecker;

import net.minecraft.network.FriendlyByteBuf;

public abstract class AbstractRawChecker<DATA_TYPE> extends ValueChecker<DATA_TYPE> {

    protected DATA_TYPE data;

    public AbstractRawChecker(DATA_TYPE value) {
        data = value;
    }

    /**
     * This constructor does not assign data from buf.
     */
    public AbstractRawChecker(FriendlyByteBuf buf) {
        super(buf);
    }

}
