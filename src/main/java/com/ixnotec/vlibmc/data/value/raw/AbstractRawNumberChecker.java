/*
 * Raw checker that pairs its value with a RelationalOperator and puts that operator on the wire
 * ahead of the number.
 */
package com.ixnotec.vlibmc.data.value.raw;

import com.ixnotec.vlib.util.logic.operators.RelationalOperator;

import net.minecraft.network.FriendlyByteBuf;

public abstract class AbstractRawNumberChecker<TYPE> extends AbstractRawChecker<TYPE> {

    protected RelationalOperator checkType;

    public AbstractRawNumberChecker(TYPE value, RelationalOperator checkType) {
        super(value);
        this.checkType = checkType;
    }

    /**
     * Reads checkType right after the superclass's part, matching writeToPacket, which writes
     * checkType before writeNumber.
     */
    public AbstractRawNumberChecker(FriendlyByteBuf buf) {
        super(buf);
        this.checkType = buf.m_130066_(RelationalOperator.class);
    }

    @Override
    protected final void writeToPacket(FriendlyByteBuf buf) {
        buf.m_130068_(this.checkType);
        writeNumber(buf);
    }

    protected abstract void writeNumber(FriendlyByteBuf buf);
}
