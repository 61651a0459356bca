/*
 * Converts between registry id strings, item stacks and block states. getItemStack is static; the
 * other two helpers are instance methods.
 */
package com.ixnotec.vlib.legacy.util.helpers;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StringUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StackUtil {

	/**
	 * Tries the item registry first, then the block registry, returning a one-item stack with the
	 * given meta, or null when the id check fails or neither lookup succeeds.
	 */
	public static ItemStack getItemStack(String id, int meta) {
		if (StringUtils.func_151246_b(id)) {
			return null;
		} else {
			Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(id));
			if (item != null) {
				return new ItemStack(item, 1, meta);
			} else {
				Block blk = Block.field_149771_c.func_82594_a(new ResourceLocation(id));
				// The block is used only if its registry name equals the requested id; any other
				// result yields null.
				return blk != null && new ResourceLocation(id).equals(blk.getRegistryName()) ? new ItemStack(blk, 1, meta) : null;
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	public static void getResourceLocation() {
		
	}

	/**
	 * Returns null when the stack or its item is null, otherwise the item's registry name.
	 */
	public ResourceLocation getResourceLocationFromStack(ItemStack stack) {
		if (stack != null && stack.func_77973_b() != null) {
			return stack.func_77973_b().getRegistryName();
		}
		return null;
	}

	/**
	 * Derives a block from the stack's item and asks it for a state using the stack's func_77960_j
	 * value; null when the stack or its item is null.
	 */
	public IBlockState itemStackToBlockState(ItemStack stack) {
		if (stack != null && stack.func_77973_b() != null) {
			Block blk = Block.func_149634_a(stack.func_77973_b());
			return blk.func_176203_a(stack.func_77960_j());
		}
		return null;
		
	}
}
