/*
 * Hook for objects that act during the main initialization event.
 */
package com.ixnotec.vlib.lib.init;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public interface IModInit {

	public void init(FMLInitializationEvent e);

}
