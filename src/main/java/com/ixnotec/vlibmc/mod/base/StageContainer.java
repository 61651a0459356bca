package com.ixnotec.vlibmc.mod.base;

import com.google.common.collect.Sets;
import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlibmc.mod.registry.IClientAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.ICommonAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.IServerAssetRegistry;
import com.ixnotec.vlibmc.util.side.Side;

import java.util.LinkedHashSet;

/**
 * Passes each stage call on to every listener of that stage, in the order they were added.
 */
public class StageContainer implements IRegisterServerAssets, IRegisterAssets, IRegisterClientAssets, IFinalInit {

	/**
	 * LinkedHashSet keeps insertion order and drops duplicates, so the same instance added twice
	 * runs once.
	 */
	private volatile LinkedHashSet<IRegisterServerAssets> ars;
	private volatile LinkedHashSet<IRegisterAssets> ar_;
	private volatile LinkedHashSet<IRegisterClientAssets> arc;
	private volatile LinkedHashSet<IFinalInit> fin;

	public StageContainer() {
		this.ars = Sets.newLinkedHashSet();
		this.ar_ = Sets.newLinkedHashSet();
		this.arc = Sets.newLinkedHashSet();
		this.fin = Sets.newLinkedHashSet();
	}

	@Override
	public void registerAssets(IDefaultedConfig config, ICommonAssetRegistry registry) {
		ar_.forEach(o -> o.registerAssets(config, registry));
	}

	@Override
	public void registerAssetsClient(IDefaultedConfig config, IClientAssetRegistry reg) {
		arc.forEach(o -> o.registerAssetsClient(config, reg));
	}

	@Override
	public void registerAssetsServer(IDefaultedConfig config, IServerAssetRegistry reg) {
		ars.forEach(o -> o.registerAssetsServer(config, reg));
	}

	@Override
	public void finalInit(Side side, IDefaultedConfig config) {
		fin.forEach(o -> o.finalInit(side, config));
	}

	/**
	 * Null is ignored. An object goes only into the set of the overload chosen at compile time.
	 */
	public void add(IRegisterClientAssets o) {
		if (o != null) this.arc.add(o);
	}

	public void add(IRegisterAssets o) {
		if (o != null) this.ar_.add(o);
	}

	public void add(IRegisterServerAssets o) {
		if (o != null) this.ars.add(o);
	}

	public void add(IFinalInit o) {
		if (o != null) this.fin.add(o);
	}
}
