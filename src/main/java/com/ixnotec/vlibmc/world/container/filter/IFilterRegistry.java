package com.ixnotec.vlibmc.world.container.filter;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

/**
 * <p>
 * Handles all filters for {@link FilterHolder}
 * </p>
 *
 * @param <DATA_TYPE> the type of data the filters test
 */
public interface IFilterRegistry<DATA_TYPE> {

    /**
     * Implementations pair readFilter with writeFilter and fromNBT with toNBT; each reader must
     * accept what its writer produced.
     */
    IFilter<DATA_TYPE> readFilter(FriendlyByteBuf buf);

    void writeFilter(IFilter<DATA_TYPE> filter, FriendlyByteBuf buf);

    IFilter<DATA_TYPE> fromNBT(CompoundTag tag);

    CompoundTag toNBT(IFilter<DATA_TYPE> filter);

}
