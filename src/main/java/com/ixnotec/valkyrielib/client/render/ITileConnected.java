package com.ixnotec.valkyrielib.client.render;

/**
 * Tiles using this interface expose their connections to TESRs
 *
 */
public interface ITileConnected {

	// TODO Add method to return a byte[] back to the tesr, for local east/west/north/south/up/down connections
	// TODO So the tesr dont have to pull the state and rerun isConnected
}
