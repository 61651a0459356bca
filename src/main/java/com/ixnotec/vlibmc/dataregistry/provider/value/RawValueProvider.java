/*
 * Wraps a fixed value, given at construction or decoded from a class_2540 buffer, as a Provider
 * whose request hands that value back without consulting the condition container. Each nested
 * subclass fixes one value type and pairs writePacketData with readPacketData. Writing puts the
 * subclass's type identifier from RawValueProviderDeserializers first and the payload after it,
 * while reading consumes only the payload, so whoever picks the subclass must read the identifier
 * beforehand. The three tag subclasses keep a VLID instead and rebuild their tag key on each
 * request. Block and the tag subclasses also expose that ID through IProvideID.
 */
package com.ixnotec.vlibmc.dataregistry.provider.value;

import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.value.RawValueProviderDeserializers;
import com.ixnotec.vlibmc.world.level.util.BlockStateUtil;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.game.TagUtil;
import com.ixnotec.vlibmc.util.intefaces.IProvideID;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_3611;
import net.minecraft.class_6862;

public abstract class RawValueProvider<RETURN_TYPE> extends Provider<RETURN_TYPE> {

    /**
     * Holds the value request returns. It has no initializer, so a value assigned while the
     * Provider constructor is still running is not reset afterwards. The tag subclasses never
     * assign it when built from a buffer, which is why they override request.
     */
    protected RETURN_TYPE data;

    public RawValueProvider(RETURN_TYPE data) {
        this.data = data;
    }

    /**
     * Assigns nothing itself; any value has to come from readPacketData on this buffer, and this
     * constructor only passes the buffer on to Provider.
     */
    public RawValueProvider(class_2540 buf) {
        super(buf);
    }

    /**
     * Never touches dataContainer, so every context gets the same value back, even when
     * dataContainer is null.
     */
    @Override
    public RETURN_TYPE request(ConditionContainerProvider dataContainer) {
        return this.data;
    }

    public static class Boolean extends RawValueProvider<java.lang.Boolean> {

        public Boolean(java.lang.Boolean data) {
            super(data);
        }

        public Boolean(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            // The identifier goes ahead of the payload so a reader can choose the matching
            // deserializer first; readPacketData below starts reading after it.
            buf.method_10814(RawValueProviderDeserializers.BOOLEAN.getTypeIdentifier());
            // writeBoolean takes a primitive, so a null data is unboxed here and throws
            // NullPointerException.
            buf.writeBoolean(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            // Reads only the payload. Its order and width must match writePacketData, or every
            // later read from the same buffer is misaligned.
            this.data = buf.readBoolean();
        }

    }

    public static class Byte extends RawValueProvider<java.lang.Byte> {

        public Byte(java.lang.Byte data) {
            super(data);
        }

        public Byte(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.BYTE.getTypeIdentifier());
            buf.writeByte(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.readByte();
        }

    }

    public static class Int extends RawValueProvider<java.lang.Integer> {

        public Int(java.lang.Integer data) {
            super(data);
        }

        public Int(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.INT.getTypeIdentifier());
            // Four bytes are written and readInt reads four back, so any int value, negative ones
            // included, round-trips unchanged.
            buf.writeInt(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.readInt();
        }

    }

    public static class Short extends RawValueProvider<java.lang.Short> {

        public Short(java.lang.Short data) {
            super(data);
        }

        public Short(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.SHORT.getTypeIdentifier());
            // writeShort takes an int, so the Short is unboxed and widened. readShort narrows it
            // back, so for example -5 returns as -5.
            buf.writeShort(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.readShort();
        }

    }

    public static class Long extends RawValueProvider<java.lang.Long> {

        public Long(java.lang.Long data) {
            super(data);
        }

        public Long(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.LONG.getTypeIdentifier());
            buf.writeLong(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.readLong();
        }

    }

    public static class Float extends RawValueProvider<java.lang.Float> {

        public Float( java.lang.Float data) {
            super(data);
        }

        public Float(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.FLOAT.getTypeIdentifier());
            buf.writeFloat(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.readFloat();
        }

    }

    public static class Double extends RawValueProvider<java.lang.Double> {

        public Double(java.lang.Double data) {
            super(data);
        }

        public Double(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.DOUBLE.getTypeIdentifier());
            buf.writeDouble(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.readDouble();
        }

    }

    public static class Char extends RawValueProvider<java.lang.Character> {

        public Char(java.lang.Character data) {
            super(data);
        }

        public Char(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.CHAR.getTypeIdentifier());
            // The Character is unboxed and widened for writeChar, and readChar narrows it back, so
            // 'A' (65) returns as 'A'.
            buf.writeChar(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.readChar();
        }

    }

    public static class String extends RawValueProvider<java.lang.String> {

        public String(java.lang.String data) {
            super(data);
        }

        public String(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.STRING.getTypeIdentifier());
            // The value goes through the same method_10814 call as the identifier, so the buffer
            // carries two of these in a row; readPacketData reads only the second one, with
            // method_19772.
            buf.method_10814(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.method_19772();
        }

    }

    public static class Item extends RawValueProvider<class_1792> {

        public Item(class_1792 data) {
            super(data);
        }

        public Item(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.ITEM.getTypeIdentifier());
            // The class_1792 is wrapped in a new class_1799 only to reuse the stack writer. On
            // read, only method_7909 of the decoded stack is kept, so nothing else from that stack
            // reaches data.
            buf.method_10793(new class_1799(this.data));
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.method_10819().method_7909();
        }

    }

    public static class Fluid extends RawValueProvider<class_3611> {

        public Fluid(class_3611 data) {
            super(data);
        }

        public Fluid(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.FLUID.getTypeIdentifier());
            // A stack is built from the fluid with 1 as its second argument just to reuse the
            // fluid-stack writer. readPacketData keeps only getFluid of the decoded stack, so that
            // argument does not survive the round trip.
            VLibMC.getFluidContainerUtil().writeToPacket(buf, VLibMC.getFluidContainerUtil().createFluidStack(this.data, 1));
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = VLibMC.getFluidContainerUtil().readFromPacket(buf).getFluid();
        }

    }

    public static class CompoundNBT extends RawValueProvider<class_2487> {

        public CompoundNBT(class_2487 data) {
            super(data);
        }

        public CompoundNBT(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.COMPOUND_NBT.getTypeIdentifier());
            // Written with method_10794 and read back with method_10798; the two calls must stay
            // paired.
            buf.method_10794(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.method_10798();
        }

    }

    public static class ItemTag extends RawValueProvider<class_6862<class_1792>> implements IProvideID {

        /**
         * The VLID drives this class: writePacketData, request, isValid and getID all go through
         * it. data is set only by the VLID constructor.
         */
        private VLID tag;

        public ItemTag(VLID data) {
            super(TagUtil.getItemTagKey(data));
            this.tag = data;
        }

        public ItemTag(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.ITEM_TAG.getTypeIdentifier());
            // Only the VLID goes on the wire, not the resolved key, and the receiving side
            // resolves the key again through getTag.
            buf.method_10812(this.tag);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            // Assigns tag but not data, so an instance read from a buffer depends on the request
            // override below.
            this.tag = VLID.from(buf.method_10810());
        }

        @Override
        public boolean isValid() {
            // Counts as valid only if the key resolves and the tag currently reports at least one
            // item, so an empty or unresolved tag gives false. The count is looked up on each
            // call, not cached.
            class_6862<class_1792> t = getTag();
            return t != null && TagUtil.getItemValueCount(t) > 0;
        }

        @Override
        public class_6862<class_1792> request(ConditionContainerProvider dataContainer) {
            // Rebuilds the key from tag on each call instead of returning data, which also covers
            // instances read from a buffer, where data was never set.
            return getTag();
        }

        private class_6862<class_1792> getTag() {
            return TagUtil.getItemTagKey(this.tag);
        }

        @Override
        public VLID getID() {
            return this.tag;
        }

    }

    public static class Block extends RawValueProvider<class_2248> implements IProvideID {

        public Block(class_2248 data) {
            super(data);
        }

        public Block(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.BLOCK.getTypeIdentifier());
            // Sends the block's VLID as text. readPacketData parses that text back and looks the
            // block up through RegistryUtil.
            buf.method_10814(VLID.from(this.data).toString());
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = RegistryUtil.getBlockFromID(VLID.from(buf.method_19772()));
        }

        @Override
        public boolean isValid() {
            // This check rests on data alone, so a block read from the buffer whose RegistryUtil
            // lookup yields null makes isValid return false.
            return this.data != null;
        }

        @Override
        public VLID getID() {
            // Derives the ID from data on each call, unlike the tag subclasses, which return a
            // stored VLID.
            return VLID.from(this.data);
        }

    }

    public static class BlockState extends RawValueProvider<class_2680> {

        public BlockState(class_2680 data) {
            super(data);
        }

        public BlockState(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.BLOCK_STATE.getTypeIdentifier());
            // BlockStateUtil does all the encoding, so writeToBuf and readFromBuf must stay exact
            // inverses of each other.
            BlockStateUtil.writeToBuf(this.data, buf);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = BlockStateUtil.readFromBuf(buf);
        }

    }

    public static class BlockTag extends RawValueProvider<class_6862<class_2248>> implements IProvideID {

        private VLID tag;

        public BlockTag(VLID data) {
            super(TagUtil.getBlockTagKey(data));
            this.tag = data;
        }

        public BlockTag(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.BLOCK_TAG.getTypeIdentifier());
            // Same wire layout as ItemTag, but the key comes from the block tag lookup.
            buf.method_10812(this.tag);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.tag = VLID.from(buf.method_10810());
        }

        @Override
        public boolean isValid() {
            class_6862<class_2248> t = getTag();
            // Same rule as ItemTag: a null key or a tag that reports no blocks is invalid.
            return t != null && TagUtil.getBlockValueCount(t) > 0;
        }

        @Override
        public class_6862<class_2248> request(ConditionContainerProvider dataContainer) {
            return getTag();
        }

        private class_6862<class_2248> getTag() {
            return TagUtil.getBlockTagKey(tag);
        }

        @Override
        public VLID getID() {
            return tag;
        }
    }

    public static class FluidTag extends RawValueProvider<class_6862<class_3611>> implements IProvideID {

        private VLID tag;

        public FluidTag(VLID data) {
            super(TagUtil.getFluidTagKey(data));
            this.tag = data;
        }

        public FluidTag(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.FLUID_TAG.getTypeIdentifier());
            // Same wire layout as the other tag subclasses, but resolved through the fluid tag
            // lookup.
            buf.method_10812(this.tag);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.tag = VLID.from(buf.method_10810());
        }

        @Override
        public boolean isValid() {
            class_6862<class_3611> t = getTag();
            // A null key or a fluid tag with a count of zero gives false.
            return t != null && TagUtil.getFluidValueCount(t) > 0;
        }

        @Override
        public class_6862<class_3611> request(ConditionContainerProvider dataContainer) {
            return getTag();
        }

        private class_6862<class_3611> getTag() {
            return TagUtil.getFluidTagKey(this.tag);
        }

        @Override
        public VLID getID() {
            return this.tag;
        }

    }

    public static class ItemStack extends RawValueProvider<class_1799> {

        public ItemStack(class_1799 data) {
            super(data);
        }

        public ItemStack(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.ITEMSTACK.getTypeIdentifier());
            // The whole stack is written, unlike Item, which keeps only what method_7909 returns.
            buf.method_10793(this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = buf.method_10819();
        }

    }

    public static class FluidStack extends RawValueProvider<IFluidStack> {

        public FluidStack(IFluidStack data) {
            super(data);
        }

        public FluidStack(class_2540 buf) {
            super(buf);
        }

        @Override
        public void writePacketData(class_2540 buf) {
            buf.method_10814(RawValueProviderDeserializers.FLUIDSTACK.getTypeIdentifier());
            // The decoded stack is kept whole, not reduced to its fluid as it is in Fluid.
            VLibMC.getFluidContainerUtil().writeToPacket(buf, this.data);
        }

        @Override
        public void readPacketData(class_2540 buf) {
            this.data = VLibMC.getFluidContainerUtil().readFromPacket(buf);
        }

    }

}
