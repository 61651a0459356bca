/*
 * Client-side pre-initialization hook; the SideOnly marker keeps the method on the physical client
 * only.
 */
package com.ixnotec.vlib.lib.init.client;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IClientPreInit {

	@SideOnly(Side.CLIENT)
	public void clientPreInit(FMLPreInitializationEvent e);

}
