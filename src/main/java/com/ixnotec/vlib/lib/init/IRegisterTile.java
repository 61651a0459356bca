/*
 * Marks an object that registers its tile entity class.
 */
package com.ixnotec.vlib.lib.init;

public interface IRegisterTile {

	public void registerTile();

}
