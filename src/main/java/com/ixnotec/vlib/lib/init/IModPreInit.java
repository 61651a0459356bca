/*
 * Hook for objects that act during the pre-initialization event.
 */
package com.ixnotec.vlib.lib.init;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public interface IModPreInit {

	public void preInit(FMLPreInitializationEvent e);

}
