/*
 * Defines the testing module, a lazily created instance registered as "testing" under the main
 * module that the proxy's module loader returns. It adds one block feature, reports itself enabled
 * by default and not allowed to be disabled, and leaves every loading-phase hook empty.
 */
package com.ixnotec.vlib.m_testing;

import com.ixnotec.vlib.ValkyrieLib;
import com.ixnotec.vlib.lib.module.VLModule;
import com.ixnotec.vlib.m_testing.features.TBlocks;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class VLTesting extends VLModule {

	private static VLTesting instance;
	
	public static VLTesting getInstance() {
		// The instance is created on the first call and reused afterwards, but the public
		// constructor can still create others.
		if (instance == null) {
			instance = new VLTesting();
		}
		return instance;
	}
	
	public VLTesting() {
		// This reads the module loader from the proxy, so the proxy must be set up before any
		// instance is built.
		super("testing", ValkyrieLib.PROXY.getModuleLoader().getMainModule());
	}

	@Override
	protected void preInitCommon(FMLPreInitializationEvent event) {
	
	}

	@Override
	protected void initCommon(FMLInitializationEvent event) {

	}

	@Override
	protected void postInitCommon(FMLPostInitializationEvent event) {

	}

	@Override
	protected void initModule() {
		
	}

	@Override
	protected void addFeatures() {
		this.addFeature(new TBlocks());
	}
	
	@Override
	protected boolean enabledByDefault() {
		return true;
	}
	
	@Override
	protected boolean allowDisable() {
		return false;
	}

}
