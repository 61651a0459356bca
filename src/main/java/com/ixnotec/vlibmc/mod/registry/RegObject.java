/*
 * Defers creation of a registered value until the registry calls registrySetup, which runs the
 * provider in setup and caches the result for get to return. Before that, get builds the value
 * only if canSetup answers true and otherwise throws.
 */
package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.util.intefaces.IProvideID;
import com.ixnotec.vlibmc.util.wrapped.VLID;

public class RegObject<TYPE> implements IProvideID {

	private final VLID id;

	private final Provider<TYPE> provider;
	private final Provider<Boolean> canSetup;

	protected volatile TYPE object;

	public RegObject(VLID modLocation, Provider<TYPE> provider, Provider<Boolean> canSetup) {
		this.id = modLocation;
		this.provider = provider;
		this.canSetup = canSetup;
	}

	public RegObject(VLID modLocation, Provider<TYPE> provider) {
		// Without a canSetup check, get before setup always throws.
		this(modLocation, provider, () -> false);
	}

	/**
	 * If the provider returns null, the field stays null and the next call requests the provider
	 * again.
	 */
	protected TYPE setup() {
		if (this.object == null) {
			this.object = this.provider.request();
		}
		return this.object;
	}

	public RegObject<TYPE> registrySetup() {
		this.setup();
		return this;
	}

	public TYPE get() {
		if (this.object == null) {
			// canSetup is asked on every read while the value is still null.
			if (this.canSetup.request()) {
				return this.setup();
			} else {
				throw new IllegalStateException("Tried to access deferred object before it was setup.");
			}
		} else {
			return this.object;
		}
	}

	@Override
	public VLID getID() {
		return this.id;
	}

	public static <TYPE> RegObject<TYPE> of(VLID id, Provider<TYPE> provider){
		return new RegObject<TYPE>(id, provider);
	}

	public static <TYPE> RegObject<TYPE> of(VLID id, Provider<TYPE> provider, Provider<Boolean> canSetup){
		return new RegObject<TYPE>(id, provider, canSetup);
	}

	public static <TYPE> RegObject<TYPE> of(String modid, String id, Provider<TYPE> provider){
		return new RegObject<TYPE>(VLID.from(modid, id), provider);
	}

	public static <TYPE> RegObject<TYPE> of(String modid, String id, Provider<TYPE> provider, Provider<Boolean> canSetup){
		return new RegObject<TYPE>(VLID.from(modid, id), provider, canSetup);
	}
}
