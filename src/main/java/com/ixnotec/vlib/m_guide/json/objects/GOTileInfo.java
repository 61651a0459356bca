/*
 * Describes a guide entry that shows tile info text. addElement resolves the provider and section
 * named by the string fields through the registry, then appends a colored TileInfoElement to the
 * list.
 */
package com.ixnotec.vlib.m_guide.json.objects;

import com.ixnotec.vlib.lib.client.gui.elements.VLElement;
import com.ixnotec.vlib.m_guide.client.elements.TileInfoElement;
import com.ixnotec.vlib.m_guide.registry.TileInfoProviderRegistry;
import com.ixnotec.vlib.util.id.NamespaceLocation;

import java.util.List;

public class GOTileInfo extends GuideObject {
	
	public static final GOTileInfo BLANK = new GOTileInfo();
	
	public String provider;
	public String infoSection;
	public int textColor;	
	
	@Override
	public String getType() {
		return "tileinfo";
	}

	@Override
	public void addElement(String baseAddress, List<VLElement> ele) {
		// The ID is the base address plus the list's current size, so base "page1." with 3
		// elements gives "page1.3". The provider must already be registered, because the lookup
		// result is used directly.
		TileInfoElement e = new TileInfoElement(baseAddress+ele.size(), 0,0, TileInfoProviderRegistry.getInstance().getInfoProvider(NamespaceLocation.fromString(provider)).getSection(NamespaceLocation.fromString(infoSection)));
		e.setColor(textColor);
		ele.add(e);
	}
}
