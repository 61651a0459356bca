/*
 * Maps a combined slot index to the container that holds it.
 */
package com.ixnotec.vlibmc.world.container.item.base;

public interface IContainerProvider {
    IContainer getContainerFromSlot(int slot);
}
