// Stand-in for Minecraft 1.12's net.minecraft.tileentity.TileEntityFurnace (MCP names): the fuel check.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityFurnace {

	/** Whether the stack burns in a furnace. */
	public static boolean func_145954_b(ItemStack stack) {
		return !stack.func_190926_b() && stack.func_77973_b().getItemBurnTime(stack) > 0;
	}
}
