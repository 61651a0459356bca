package com.ixnotec.vlibmc.ui.menu;

/**
 * A menu that belongs to one block entity.
 */
public interface IVLBEContainerMenu<BE> {

	public BE getBlockEntity();

}
