package com.ixnotec.vlibmc.data.value.base;

import com.ixnotec.vlib.util.annotations.Nullable;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Anything that extends can be a value checker
 *
 * DATA is an example the data e.g. int, tag, blockstate
 *
 * VALUE must extend IValue
 *
 * */
public abstract class ValueCheckerHandler <DATA, VALUE extends IValueChecker<DATA>> extends AbstractValueHandler<VALUE> {

    public ValueCheckerHandler(Class<VALUE> clazz, String type) {
        super(clazz, type);
    }

    /**
     * The VALUE class needs a public constructor taking a FriendlyByteBuf; any failure is printed
     * and gives null, so callers must check the result.
     */
    @Override
    @Nullable
    public VALUE createFromPacket(FriendlyByteBuf buf) {
        try {
            return this.clazz.getConstructor(FriendlyByteBuf.class).newInstance(buf);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
