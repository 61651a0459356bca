/*
 * Provides a mod namespace and builds its localized name from the key mod.<namespace>.name.
 */
package com.ixnotec.vlib3.core;

import com.ixnotec.vlibmc.util.client.LangUtil;

public interface IModNamespace {
	String getModNamespace();
	
	default String getModNameLocalized() {
		return LangUtil.toLoc("mod." + getModNamespace() + ".name");
	}
	
}
