package com.ixnotec.vlibmc.data.value.base;

import com.ixnotec.vlibmc.data.base.IWritableCheck;
import com.ixnotec.vlibmc.io.network.IWritePacketData;

/**
 * An IValueProvider provides a value. It will be used by the client to tell the player what they need.
 * It is also used as the object that will be compared against an IValueChecker
 * @param <DATA_TYPE> the type of value
 */
public interface IValueProvider<DATA_TYPE> extends IWritePacketData, IWritableCheck {

    /**
     * Request the value from the provider
     */
    DATA_TYPE request();

}
