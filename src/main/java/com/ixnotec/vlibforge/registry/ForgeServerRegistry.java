/*
 * Server-side asset registry for Forge that declares nothing beyond an empty constructor.
 */
package com.ixnotec.vlibforge.registry;

import com.ixnotec.vlibmc.mod.registry.IServerAssetRegistry;

public class ForgeServerRegistry implements IServerAssetRegistry {

	public ForgeServerRegistry() {

	}

}
