/*
 * A client-only hook through which an object registers its own model during the model registry
 * event.
 */
package com.ixnotec.vlib3.core.base;

import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IRegisterModel {

	@SideOnly(Side.CLIENT)
	void registerModel(ModelRegistryEvent event);
	
}
