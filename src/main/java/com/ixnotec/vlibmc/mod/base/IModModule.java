/*
 * A mod module with an id, a location and two global configs; it can hold child modules of TYPE
 * and reports its parent and owning Mod.
 */
package com.ixnotec.vlibmc.mod.base;

import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlibmc.mod.Mod;

public interface IModModule<TYPE extends IModModule> {

	String getID();

	String getLocation();

	IDefaultedConfig getGlobalCommonConfig();
	IDefaultedConfig getGlobalSidedConfig();

	void add(TYPE module);

	boolean hasParent();
	Mod getMod();

}
