/*
 * Groups tile info sections under one provider ID, keyed by each section's own ID. Constructing a
 * provider registers it with the singleton registry at once.
 */
package com.ixnotec.vlib.m_guide.registry;

import com.ixnotec.vlib.util.id.NamespaceLocation;

import java.util.HashMap;
import java.util.Map;

public class TileInfoProvider {

	protected NamespaceLocation providerID;
	protected Map<NamespaceLocation, TileInfoSection> sections;
	
	public TileInfoProvider(NamespaceLocation providerID) {
		this.sections = new HashMap<NamespaceLocation, TileInfoSection>();
		this.providerID = providerID;
		// Both fields are assigned before this call, because registration reads getID. A provider
		// whose ID is already registered is ignored.
		TileInfoProviderRegistry.getInstance().registerProvider(this);
	}
	
	public NamespaceLocation getID() {
		return providerID;
	}
	
	public void addSection(TileInfoSection info) {
		if(info == null) return;
		// A section with an existing ID replaces the earlier one.
		sections.put(info.getID(), info);
	}
	
	public TileInfoSection getSection(NamespaceLocation ns) {
		return sections.get(ns);
	}
	
}
