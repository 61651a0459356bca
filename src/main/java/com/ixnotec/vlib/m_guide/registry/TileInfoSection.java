/*
 * Base for one identified piece of tile info text. Subclasses supply the localized string that
 * TileInfoElement draws and measures.
 */
package com.ixnotec.vlib.m_guide.registry;

import com.ixnotec.vlib.util.id.NamespaceLocation;

public abstract class TileInfoSection {

	protected NamespaceLocation sectionID;
	
	public TileInfoSection(NamespaceLocation sectionID) {
		this.sectionID = sectionID;
	}
	
	public NamespaceLocation getID() {
		return sectionID;
	}
	
	public abstract String getLocalizedInfo();
	
}
