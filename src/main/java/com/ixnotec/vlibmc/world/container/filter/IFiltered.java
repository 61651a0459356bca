/*
 * Lets callers ask whether an object filters any slot, or a given slot.
 */
package com.ixnotec.vlibmc.world.container.filter;

public interface IFiltered {

    boolean hasFilteredSlots();

    boolean hasFilter(int slot);

}
