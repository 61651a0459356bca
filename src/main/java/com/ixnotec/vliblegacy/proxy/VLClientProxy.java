/*
 * Extends each lifecycle phase of the common proxy. The shared module loader phase runs first
 * through super, then the loader's client-specific phase.
 */
package com.ixnotec.vliblegacy.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public abstract class VLClientProxy extends VLCommonProxy {

	public VLClientProxy() {
		super();
	}

	public VLClientProxy(String pRegisterTargetModId) {
		super(pRegisterTargetModId);
	}

	@Override
	public void preInit(FMLPreInitializationEvent pPreEvent) {
		super.preInit(pPreEvent);
		// Calling super first means the loader is on the event bus and has done its common preInit
		// before clientPreInit runs.
		this.moduleLoader.clientPreInit(pPreEvent);
	}

	@Override
	public void init(FMLInitializationEvent pInitEvent) {
		super.init(pInitEvent);
		this.moduleLoader.clientInit(pInitEvent);
	}

	@Override
	public void postInit(FMLPostInitializationEvent pPostEvent) {
		super.postInit(pPostEvent);
		this.moduleLoader.clientPostInit(pPostEvent);
	}

}
