/*
 * Custom item-block provider that also reports whether it is a double slab.
 */
package com.ixnotec.vlib.lib.init;

public interface IRegisterSlab extends IRegisterCustomItemBlock {

	public boolean isDoubleSlab();

}
