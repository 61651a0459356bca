/*
 * Marks a registry as server-side by defaulting getSide to SERVER.
 */
package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlibmc.util.side.Side;

public interface IServerAssetRegistry extends ISidedRegistry{

	public default Side getSide() {
		return Side.SERVER;
	}
}
