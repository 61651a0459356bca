/*
 * Fabric's server-side asset registry. It adds no members of its own.
 */
package com.ixnotec.vlibfabric.registry;

import com.ixnotec.vlibmc.mod.registry.IServerAssetRegistry;

public class FabricServerRegistry implements IServerAssetRegistry {

}
