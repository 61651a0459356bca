// Stand-in for Minecraft's FriendlyByteBuf: game values on top of a netty ByteBuf. NBT travels in its text form.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {

    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** writeNbt: a null tag is sent as such */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        source.writeBoolean(tag != null);
        if (tag != null) {
            m_130070_(tag.toString());
        }
        return this;
    }

    /** writeComponent: as its JSON text */
    public FriendlyByteBuf m_130083_(net.minecraft.network.chat.Component component) {
        return m_130070_(net.minecraft.network.chat.Component.Serializer.toJson(component));
    }

    /** readComponent */
    public net.minecraft.network.chat.Component m_130238_() {
        return net.minecraft.network.chat.Component.Serializer.fromJson(m_130277_());
    }

    /** readNbt */
    public CompoundTag m_130260_() {
        return source.readBoolean() ? TagParser.m_129359_(m_130277_()) : null;
    }

    /** readAnySizeNbt: the stand-in sets no size limit on readNbt either */
    public CompoundTag m_130261_() {
        return m_130260_();
    }

    /** writeItem */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        source.writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            m_130070_(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString());
            source.writeInt(stack.m_41613_());
            m_130079_(stack.m_41783_());
        }
        return this;
    }

    /** readItem */
    public ItemStack m_130267_() {
        if (!source.readBoolean()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = new ItemStack(BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(m_130277_())).orElse(null), source.readInt());
        stack.m_41751_(m_130260_());
        return stack;
    }

    /** writeEnum: its ordinal as a var-int */
    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return m_130130_(value.ordinal());
    }

    /** readEnum */
    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[m_130242_()];
    }

    /** writeResourceLocation */
    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        return m_130070_(id.toString());
    }

    /** readResourceLocation */
    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130277_());
    }

    /** writeUtf, under its intermediary name */
    public FriendlyByteBuf method_10814(String s) {
        return m_130070_(s);
    }

    /** readUtf, under its intermediary name */
    public String method_19772() {
        return m_130277_();
    }

    /** writeResourceLocation, under its intermediary name */
    public FriendlyByteBuf method_10812(ResourceLocation id) {
        return m_130085_(id);
    }

    /** readResourceLocation, under its intermediary name */
    public ResourceLocation method_10810() {
        return m_130281_();
    }

    /** copy (netty): the readable bytes, in a buffer of their own */
    public ByteBuf copy() {
        return source.copy();
    }

    /** writeVarInt: seven bits a byte, high bit set while more follow */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(net.minecraft.core.BlockPos pos) {
        source.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
        return this;
    }

    /** readBlockPos */
    public net.minecraft.core.BlockPos m_130135_() {
        return new net.minecraft.core.BlockPos(source.readInt(), source.readInt(), source.readInt());
    }

    // The netty ByteBuf members the code calls, handed to the wrapped buffer.
    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }
    public boolean readBoolean() { return source.readBoolean(); }
    public FriendlyByteBuf writeByte(int v) { source.writeByte(v); return this; }
    public byte readByte() { return source.readByte(); }
    public FriendlyByteBuf writeShort(int v) { source.writeShort(v); return this; }
    public short readShort() { return source.readShort(); }
    public FriendlyByteBuf writeChar(int v) { source.writeChar(v); return this; }
    public char readChar() { return source.readChar(); }
    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeLong(long v) { source.writeLong(v); return this; }
    public long readLong() { return source.readLong(); }
    public FriendlyByteBuf writeFloat(float v) { source.writeFloat(v); return this; }
    public float readFloat() { return source.readFloat(); }
    public FriendlyByteBuf writeDouble(double v) { source.writeDouble(v); return this; }
    public double readDouble() { return source.readDouble(); }
    public int readableBytes() { return source.readableBytes(); }
}
