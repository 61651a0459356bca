/*
 * Lets an object add its blocks to the block registry event.
 */
package com.ixnotec.vlib.lib.init;

import net.minecraft.block.Block;
import net.minecraftforge.event.RegistryEvent;

public interface IRegisterBlock {

	public void registerBlocks(RegistryEvent.Register<Block> blockEvent);

}
