/*
 * Lets a block hand out the item form it should be registered with.
 */
package com.ixnotec.vlib3.core.block;

import net.minecraft.item.ItemBlock;

public interface IRegisterItemBlock {

	ItemBlock getItemBlock();
	
}
