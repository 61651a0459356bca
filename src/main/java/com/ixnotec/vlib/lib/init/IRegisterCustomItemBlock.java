/*
 * Lets a block provide its own item form in place of a default one.
 */
package com.ixnotec.vlib.lib.init;

import net.minecraft.item.ItemBlock;

public interface IRegisterCustomItemBlock {

	public ItemBlock getItemBlock();

}
