/*
 * Collects callbacks for four stages (common, client and server asset registration, and final
 * init) and runs each stage's callbacks in the order they were added. It implements all four
 * callback interfaces itself, so a whole container can stand in for a single callback. Null
 * callbacks are dropped on add, and adding an equal callback twice to one stage keeps a single
 * entry.
 */
package com.ixnotec.vlibmc.mod.base;

import com.google.common.collect.Sets;
import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlibmc.mod.registry.IClientAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.ICommonAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.IServerAssetRegistry;
import com.ixnotec.vlibmc.util.side.Side;

import java.util.LinkedHashSet;

public class StageContainer implements IRegisterServerAssets, IRegisterAssets, IRegisterClientAssets, IFinalInit {

	/**
	 * Insertion-ordered sets: duplicates collapse by equals, and iteration follows the order of
	 * adding, which fixes the order the callbacks run in.
	 */
	private volatile LinkedHashSet<IRegisterServerAssets> serverAssets;
	private volatile LinkedHashSet<IRegisterAssets> commonAssets;
	private volatile LinkedHashSet<IRegisterClientAssets> clientAssets;
	private volatile LinkedHashSet<IFinalInit> finalInits;

	public StageContainer() {
		this.serverAssets = Sets.newLinkedHashSet();
		this.commonAssets = Sets.newLinkedHashSet();
		this.clientAssets = Sets.newLinkedHashSet();
		this.finalInits = Sets.newLinkedHashSet();
	}

	@Override
	public void registerAssets(IDefaultedConfig config, ICommonAssetRegistry registry) {
		commonAssets.forEach(o -> o.registerAssets(config, registry));
	}

	@Override
	public void registerAssetsClient(IDefaultedConfig config, IClientAssetRegistry reg) {
		clientAssets.forEach(o -> o.registerAssetsClient(config, reg));
	}

	@Override
	public void registerAssetsServer(IDefaultedConfig config, IServerAssetRegistry reg) {
		serverAssets.forEach(o -> o.registerAssetsServer(config, reg));
	}

	@Override
	public void finalInit(Side side, IDefaultedConfig config) {
		finalInits.forEach(o -> o.finalInit(side, config));
	}

	/**
	 * Each overload picks a stage by the argument's static type, so an object that implements
	 * several stage interfaces needs a cast to choose one.
	 */
	public void add(IRegisterClientAssets o) {
		if (o != null) this.clientAssets.add(o);
	}

	public void add(IRegisterAssets o) {
		if (o != null) this.commonAssets.add(o);
	}

	public void add(IRegisterServerAssets o) {
		if (o != null) this.serverAssets.add(o);
	}

	public void add(IFinalInit o) {
		if (o != null) this.finalInits.add(o);
	}
}
