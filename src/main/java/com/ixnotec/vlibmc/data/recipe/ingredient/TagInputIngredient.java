/*
 * Holds a tag-based input ingredient: the tag id, the requested amount, the relational operator
 * for checking that amount, and a tag selector with its string values. Instances are built either
 * directly or from a packet buffer. writePacketData emits the fields in the same order the buffer
 * constructor reads them back: tag, amount, operator, selector ordinal, value count, then each
 * value. Subclasses supply the actual matching.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.data.value.base.TagSelector;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Input ingredient implementation for Tags,
 * holds the tag id, amount and selector as well as supplying methods
 * to meet the network code requirements such as packet read and write.
 *
 */
public abstract class TagInputIngredient<TYPE> implements IInputIngredient<TYPE>, ITagIngredient {

    protected final VLID tag;
    protected final int amount;
    protected final RelationalOperator amountCheck;
    protected final TagSelector selector;
    protected final String[] selectorValues;

    public TagInputIngredient(VLID tag, int count, RelationalOperator amountCheck, TagSelector selector, String[] selectorValues) {
        this.tag = tag;
        this.amount = count;
        this.amountCheck = amountCheck;

        this.selector = selector;
        this.selectorValues = selectorValues;
    }

    /**
     * Any change to the field order here must be mirrored in writePacketData, or reads go out of
     * step with the written bytes.
     */
    public TagInputIngredient(FriendlyByteBuf buf) {
        this.tag = new VLID(buf.m_130277_());
        this.amount = buf.readInt();
        this.amountCheck = buf.m_130066_(RelationalOperator.class);

        this.selector = TagSelector.from(buf.readInt());
        int svCount = buf.readInt();
        // Rejects a negative count, or one larger than the bytes still readable, before the array
        // is allocated; for example, a count of 5 with 3 bytes left throws instead of creating a
        // five-slot array.
        if(svCount < 0 || svCount > buf.readableBytes()) {
            throw new IllegalArgumentException("Invalid selector value count: " + svCount);
        }
        this.selectorValues = new String[svCount];
        for(int i = 0; i < svCount; i++) {
            this.selectorValues[i] = buf.m_130277_();
        }
    }

    @Override
    public boolean canWriteData() {
        // writePacketData calls tag.toString(), so it can only succeed when this returns true.
        return this.tag != null;
    }

    @Override
    public final int requestAmount() {
        return this.amount;
    }

    @Override
    public final void writePacketData(FriendlyByteBuf buf) {
        buf.m_130070_(tag.toString());
        buf.writeInt(amount);
        buf.m_130068_(amountCheck);

        // The selector travels as its ordinal, so TagSelector.from(int) on the reading side
        // depends on the constant order being the same at both ends.
        buf.writeInt(selector.ordinal());
        buf.writeInt(selectorValues.length);
        for(int i = 0; i < selectorValues.length; i++) {
            buf.m_130070_(selectorValues[i]);
        }
    }


    @Override
    public TagSelector requestSelector() {
        return this.selector;
    }

}
