/*
 * Lets each registry implementation report which Side it belongs to.
 */
package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlibmc.util.side.Side;

public interface ISidedRegistry {

	public Side getSide();

}
