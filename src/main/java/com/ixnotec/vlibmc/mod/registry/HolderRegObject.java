/*
 * Pairs a lazily built registry value with a separate provider for its Holder; the holder provider
 * is requested on every getHolder call, apart from the cached value that get returns.
 */
package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.core.Holder;

public class HolderRegObject<TYPE> extends RegObject<TYPE> {

	protected volatile Provider<Holder<TYPE>> holder;

	public HolderRegObject(VLID vlid, Provider<TYPE> provider, Provider<Holder<TYPE>> holder, Provider<Boolean> checkIfCanSetup) {
		super(vlid, provider, checkIfCanSetup);
		this.holder = holder;
	}

	public HolderRegObject(VLID vlid, Provider<TYPE> provider, Provider<Holder<TYPE>> holder) {
		super(vlid, provider);
		this.holder = holder;
	}

	public Holder<TYPE> getHolder(){
		return this.holder.request();
	}

}
