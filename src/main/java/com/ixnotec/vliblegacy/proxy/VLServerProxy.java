/*
 * Mirrors the client proxy for the server side. Each lifecycle phase runs the shared module loader
 * phase through super, then the loader's server-specific phase.
 */
package com.ixnotec.vliblegacy.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public abstract class VLServerProxy extends VLCommonProxy {

	public VLServerProxy() {
		super();
	}

	public VLServerProxy(String pRegisterTargetModId) {
		super(pRegisterTargetModId);
	}

	@Override
	public void preInit(FMLPreInitializationEvent pPreEvent) {
		super.preInit(pPreEvent);
		// Calling super first means the loader is on the event bus and has done its common preInit
		// before serverPreInit runs.
		this.moduleLoader.serverPreInit(pPreEvent);
	}

	@Override
	public void init(FMLInitializationEvent pInitEvent) {
		super.init(pInitEvent);
		this.moduleLoader.serverInit(pInitEvent);
	}

	@Override
	public void postInit(FMLPostInitializationEvent pPostEvent) {
		super.postInit(pPostEvent);
		this.moduleLoader.serverPostInit(pPostEvent);
	}

}
