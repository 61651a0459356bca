package com.ixnotec.vlibmc.data.value.base;

import com.ixnotec.vlibmc.data.base.IWritableCheck;
import com.ixnotec.vlibmc.io.network.IWritePacketData;

/**
 * An IValueChecker checks inputed data. However, it also has a getDisplay so that the client knows what kind of data it's checking against
 * @param <DATA_TYPE> the data type that the checker checks against
 */
public interface IValueChecker<DATA_TYPE> extends IWritePacketData, IWritableCheck {

    /**
     * Checks if the input is met
     */
    boolean check(DATA_TYPE value);

    /**
     * Requests what the client would like to display
     */
    DATA_TYPE requestDisplay();

}
