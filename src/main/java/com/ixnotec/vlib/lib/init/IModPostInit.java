/*
 * Hook for objects that act during the post-initialization event.
 */
package com.ixnotec.vlib.lib.init;

import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;

public interface IModPostInit {

	public void postInit(FMLPostInitializationEvent e);

}
