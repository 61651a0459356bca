/*
 * Value keyed by a tag id that is sent as a string and matched by equality against request().
 */
package com.ixnotec.vlibmc.data.value.raw;

import com.ixnotec.vlibmc.data.value.Value;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.network.FriendlyByteBuf;

public abstract class AbstractRawTagKeyValue<TEST_TYPE> extends Value<TEST_TYPE> {

    protected VLID tag;

    public AbstractRawTagKeyValue(VLID tagID) {
        tag = tagID;
    }

    public AbstractRawTagKeyValue(FriendlyByteBuf buf) {
        super(buf);
        this.tag = VLID.from(buf.m_130277_());
    }

    /*      Basic to all     */
    @Override
    protected void writeToPacket(FriendlyByteBuf buf) {
        buf.m_130070_(this.tag.toString());
    }

    /**
     * Compares in with request(), not with the tag field, which the local variable shadows; a null
     * request() never matches.
     */
    @Override
    public boolean check(TEST_TYPE in) {
        TEST_TYPE tag = this.request();
        return tag != null && tag.equals(in);
    }

}
