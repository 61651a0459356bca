/*
 * Marks an object that registers tile data providers for itself.
 */
package com.ixnotec.vlib.lib.init;

public interface IRegisterTDP {
	public void registerTileDataProviders();
}
