/*
 * Forwards mod lifecycle, block and item registry, and server-start events to one VLModuleLoader
 * owned by the proxy. The constructor builds the loader, passing this proxy and optionally a
 * target mod id, so it exists before any phase runs. Subclasses extend preInit, init and postInit
 * by calling super first, then a side-specific loader phase.
 */
package com.ixnotec.vliblegacy.proxy;

import com.ixnotec.vliblegacy.lifecycle.IModInit;
import com.ixnotec.vliblegacy.lifecycle.IModPostInit;
import com.ixnotec.vliblegacy.lifecycle.IModPreInit;
import com.ixnotec.vliblegacy.lifecycle.server.IServerStarting;
import com.ixnotec.vliblegacy.module.VLModuleLoader;
import com.ixnotec.vliblegacy.registry.IModNamespace;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public abstract class VLCommonProxy implements IModPostInit, IModInit, IModPreInit, IModNamespace, IServerStarting {

	/**
	 * Created once in the constructor and used directly by the client and server subclasses.
	 */
	protected VLModuleLoader moduleLoader;

	public VLCommonProxy(String pRegisterTargetModId) {
		this.moduleLoader = new VLModuleLoader(this, pRegisterTargetModId);
	}

	public VLCommonProxy() {
		this.moduleLoader = new VLModuleLoader(this);
	}


	@Override
	public void preInit(FMLPreInitializationEvent pPreEvent) {
		// Registration happens here, before the loader's preInit, so it comes before init and
		// postInit.
		MinecraftForge.EVENT_BUS.register(this.moduleLoader);
		this.moduleLoader.preInit(pPreEvent);
	}

	@Override
	public void init(FMLInitializationEvent pInitEvent) {
		this.moduleLoader.init(pInitEvent);
	}

	@Override
	public void postInit(FMLPostInitializationEvent pPostEvent) {
		this.moduleLoader.postInit(pPostEvent);
	}

	/**
	 * This method has no event annotation, so the caller must pass in the registry event.
	 */
	public void registerBlocks(RegistryEvent.Register<Block> blockRegister) {
		this.moduleLoader.registerBlocks(blockRegister);
	}

	public void registerItems(RegistryEvent.Register<Item> itemRegister) {
		this.moduleLoader.registerItems(itemRegister);
	}

	public VLModuleLoader getModuleLoader() {
		return this.moduleLoader;
	}

	@Override
	public void serverStarting(FMLServerStartingEvent event) {
		this.moduleLoader.serverStarting(event);
	}

}
