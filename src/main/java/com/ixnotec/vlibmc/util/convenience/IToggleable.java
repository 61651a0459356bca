package com.ixnotec.vlibmc.util.convenience;

/**
 * Something that can be switched on and off.
 */
public interface IToggleable {

    void setActive(boolean active);

}
