/*
 * Contract for objects taking part in the three common loading stages.
 */
package com.ixnotec.vlib.lib.init;

public interface IInit {
	
	// Common loading
	
	public void preInit();
	
	public void init();
	
	public void postInit();

}
