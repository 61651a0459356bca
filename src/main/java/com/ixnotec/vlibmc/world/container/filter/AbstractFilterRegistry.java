/*
 * Gives each registered filter class a byte ID in registration order and keeps four maps keyed by
 * that ID or class, so filters can be written to network buffers and NBT tags and rebuilt from
 * them. Subclasses call reg to add a class with its packet and NBT builders. writeFilter and toNBT
 * look up the ID by the filter's runtime class, and readFilter and fromNBT use the stored ID to
 * pick a builder. A reader can only rebuild what a writer wrote if both registered the same
 * classes in the same order.
 */
package com.ixnotec.vlibmc.world.container.filter;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.annotations.NotNull;

import java.util.Map;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class AbstractFilterRegistry<DATA_TYPE> implements IFilterRegistry<DATA_TYPE> {

    // Registry
    private byte total = 0;
    private Map<Byte, Class<? extends IFilter<DATA_TYPE>>> byteToClass;
    private Map<Class<? extends IFilter<DATA_TYPE>>, Byte> classToByte;
    private Map<Byte, FilterFromPacket<DATA_TYPE, ? extends IFilter<DATA_TYPE>>> filterFromPacket;
    private Map<Byte, FilterFromNBT<DATA_TYPE, ? extends IFilter<DATA_TYPE>>> filterFromNBT;

    public AbstractFilterRegistry() {
        this.byteToClass = Maps.newConcurrentMap();
        this.classToByte = Maps.newConcurrentMap();
        this.filterFromPacket = Maps.newConcurrentMap();
        this.filterFromNBT = Maps.newConcurrentMap();
    }

    protected <FILTER extends IFilter<DATA_TYPE>> void reg(
            @NotNull Class<FILTER> filterClass,
            @NotNull FilterFromPacket<DATA_TYPE, FILTER> filterFromPacket,
            @NotNull FilterFromNBT<DATA_TYPE, FILTER> filterFromNBT) {

        filterClass = Objects.requireNonNull(filterClass);
        filterFromPacket = Objects.requireNonNull(filterFromPacket);
        filterFromNBT = Objects.requireNonNull(filterFromNBT);

        // IDs start at 0 and go up by one per call; after 127 registrations the byte counter wraps
        // to -128. Registering a class twice gives it a new ID for writing, while its old ID can
        // still be read.
        this.classToByte.put(filterClass, total);
        this.byteToClass.put(total, filterClass);
        this.filterFromPacket.put(total, filterFromPacket);
        this.filterFromNBT.put(total, filterFromNBT);
        total++;
    }

    @Override
    public IFilter<DATA_TYPE> readFilter(@NotNull FriendlyByteBuf buf) {
        // The leading byte picks the builder, which reads the rest of the buffer; an ID with no
        // builder makes get return null, and the build call then throws.
        return this.filterFromPacket.get(buf.readByte()).build(buf);
    }

    @Override
    public void writeFilter(IFilter<DATA_TYPE> filter, FriendlyByteBuf buf) {
        // Unboxing throws when the filter's exact runtime class was never registered, and
        // subclasses of a registered class do not match.
        byte id = classToByte.get(filter.getClass());
        buf.writeByte(id);
        filter.writePacketData(buf);
    }

    @Override
    public IFilter<DATA_TYPE> fromNBT(CompoundTag tag) {

        // Returns null for a tag without an fid entry, or for an ID that has no registered
        // builder.
        if (!tag.m_128441_("fid")) {
            return null;
        }

        byte id = tag.m_128445_("fid");

        if (!this.filterFromNBT.containsKey(id)) {
            return null;
        }

        return this.filterFromNBT.get(id).build(tag);
    }

    @Override
    public CompoundTag toNBT(IFilter<DATA_TYPE> filter) {

        Class<IFilter<DATA_TYPE>> fclass = (Class<IFilter<DATA_TYPE>>) filter.getClass();

        if (!this.classToByte.containsKey(fclass)) {
            return null;
        }

        byte id = this.classToByte.get(fclass);

        // Adds the ID to the filter's own serialized tag under fid, the key that fromNBT reads
        // back.
        var tag = filter.serializeNBT();
        tag.m_128344_("fid", id);

        return tag;
    }

    @FunctionalInterface
    public interface FilterFromPacket<DATA, FILTER extends IFilter<DATA>> {
        FILTER build(FriendlyByteBuf buf);
    }

    @FunctionalInterface
    public interface FilterFromNBT<DATA, FILTER extends IFilter<DATA>> {
        FILTER build(CompoundTag tag);
    }

}
