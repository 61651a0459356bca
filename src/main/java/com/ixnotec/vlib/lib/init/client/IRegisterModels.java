/*
 * Client-side hook for registering models when the model registry event fires.
 */
package com.ixnotec.vlib.lib.init.client;

import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IRegisterModels {

	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent e);

}
