/*
 * Marks an object that registers colour handling for itself.
 */
package com.ixnotec.vlib.lib.init;

public interface IRegisterColor {

	public void registerColor();

}
