package com.ixnotec.vlibmc.data.base;

/**
 * Lets a registry leave out entries that should not be sent in a packet.
 */
public interface IWritableCheck {

    /**
     * Used to determine if an object can be written to a packet
     * @return
     */
    boolean canWriteData();

}
