/*
 * Keeps a lazily created singleton map from provider ID to TileInfoProvider. Provider constructors
 * fill the map, and guide objects read from it when they build elements.
 */
package com.ixnotec.vlib.m_guide.registry;

import com.ixnotec.vlib.util.id.NamespaceLocation;

import java.util.HashMap;
import java.util.Map;

public class TileInfoProviderRegistry {
	
	private static TileInfoProviderRegistry instance;
	
	/**
	 * The instance is created on the first call, and later calls return that same instance.
	 */
	public static TileInfoProviderRegistry getInstance() {
		if(instance == null) {
			instance = new TileInfoProviderRegistry();
		}
		return instance;
	}
	
	
	private Map<NamespaceLocation, TileInfoProvider> PROVIDERS;
	
	private TileInfoProviderRegistry() {
		PROVIDERS = new HashMap<NamespaceLocation, TileInfoProvider>();
	}
	
	public void registerProvider(TileInfoProvider provider) {
		// Null providers are skipped, and so is any ID already present, so the first provider
		// registered for an ID is kept.
		if(provider != null && !hasInfoProvider(provider.getID())) {
			PROVIDERS.put(provider.getID(), provider);
		}
	}
	
	public boolean hasInfoProvider(NamespaceLocation providerID) {
		return PROVIDERS.containsKey(providerID);
	}
	
	public TileInfoProvider getInfoProvider(NamespaceLocation providerID) {
		return PROVIDERS.get(providerID);
	}
	
	/**
	 * Parses the string and returns the stored key equal to it, or null if no key matches.
	 */
	public NamespaceLocation getNamespace(String namespace) {
		for(NamespaceLocation ns: PROVIDERS.keySet()) {
			if(ns.equals(NamespaceLocation.fromString(namespace))) {
				return ns;
			}
		}
		return null;
	}
	
}
