package com.ixnotec.vlibmc.world.container.filter;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.io.nbt.INBTSerializer;
import com.ixnotec.vlibmc.io.network.IWritePacketData;

import java.util.List;

/**
 * <p> <p/>
 * A filter test against {@link DATA_TYPE} based on any criteria given by implementation overrides.
 * <p> <p/>
 */
public interface IFilter<DATA_TYPE> extends INBTSerializer, IWritePacketData {

    /**
     * @param data DATA_TYPE
     * @return true if it fits the filter, false otherwise
     */
    boolean test(@NotNull DATA_TYPE data);

    /**
     * @return a list of all valid {@link DATA_TYPE}
     */
    @NotNull
    List<DATA_TYPE> getAllValid();

}
