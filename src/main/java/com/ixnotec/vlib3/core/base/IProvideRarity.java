/*
 * Lets a rarity be set on an object and read back for a stack.
 */
package com.ixnotec.vlib3.core.base;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;

public interface IProvideRarity {

	void setRarity(EnumRarity rarity);
	
	EnumRarity getRarity(ItemStack stack);
	
}
