/*
 * Marks an object that registers ore dictionary entries for itself.
 */
package com.ixnotec.vlib.lib.init;

public interface IRegisterOre {

	public void registerOre();

}
