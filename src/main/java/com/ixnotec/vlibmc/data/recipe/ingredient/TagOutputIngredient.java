/*
 * Holds a tag-based output ingredient: the tag id, the amount, and a tag selector with its values,
 * written to and read from a packet buffer in matching order. Unlike the input form it carries no
 * amount operator, so its byte layout is tag, amount, selector ordinal, value count, then the
 * values.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.ixnotec.vlibmc.data.value.base.TagSelector;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.network.FriendlyByteBuf;

/**
 * A generic class that implements common tag ingredient requirements for network code.
 *
 */
public abstract class TagOutputIngredient<TYPE> implements IOutputIngredient<TYPE>, ITagIngredient {

    protected VLID tag;
    protected int amount;

    protected TagSelector selector;
    protected String[] selectorValues;

    public TagOutputIngredient(VLID tag, int count, TagSelector selector, String[] selectorValues) {
        this.tag = tag;
        this.amount = count;

        this.selector = selector;
        this.selectorValues = selectorValues;
    }

    public TagOutputIngredient(FriendlyByteBuf buf) {
        this.tag = new VLID(buf.m_130277_());
        this.amount = buf.readInt();

        this.selector = TagSelector.from(buf.readInt());
        int svCount = buf.readInt();
        // As in the input form, a negative count or one above the readable bytes throws before the
        // array is allocated.
        if(svCount < 0 || svCount > buf.readableBytes()) {
            throw new IllegalArgumentException("Invalid selector value count: " + svCount);
        }
        this.selectorValues = new String[svCount];
        for(int i = 0; i < svCount; i++) {
            this.selectorValues[i] = buf.m_130277_();
        }
    }

    @Override
    public final int requestAmount() {
        return this.amount;
    }

    @Override
    public final void writePacketData(FriendlyByteBuf buf) {
        // Mirrors the buffer constructor; tag and selectorValues must be non-null because both are
        // dereferenced.
        buf.m_130070_(tag.toString());
        buf.writeInt(amount);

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
