// Stand-in for Forge's net.minecraftforge.items.IItemHandler: an inventory of slots that takes stacks.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {

	int getSlots();

	/** The 1.12 form: inserts what fits into the slot and returns the rest; simulate leaves the slot alone. */
	ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
