package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlib.util.annotations.NotNull;

import net.minecraft.class_1799;

public interface IVLContainer {

	/**
	 * Inserts an itemstack into the inv at a particular slot
	 *
	 * @param slot the slot to insert into
	 * @param toInsert the itemstack to insert
	 * @param simulate whether to simulate inserting the itemstack or not
	 * @return the itemstack which could not be inserted
	 */
	@NotNull
	class_1799 insertItemStack(int slot, @NotNull class_1799 toInsert, boolean simulate);

	/**
	 * Inserts an itemstack into the inv
	 *
	 * @param toInsert the itemstack to insert
	 * @param simulate whether to simulate inserting the itemstack or not
	 * @return the itemstack which could not be inserted
	 */
	@NotNull
	default class_1799 insertItemStack(@NotNull class_1799 toInsert, boolean simulate) {
		// Fills slots in index order, handing each slot's remainder to the next. It works on a
		// copy, so toInsert itself is not changed by this loop. It stops once nothing remains, and
		// simulate is forwarded to every slot.
		int totalSlots = method_5439();
		class_1799 remainder = toInsert.method_7972();
		for (int i = 0; i < totalSlots; i++) {
			if (remainder.method_7960()) {
				return class_1799.field_8037;
			}
			remainder = insertItemStack(i, remainder, simulate);
		}
		return remainder;
	}

	/**
	 * Extracts an itemstack from the inv at a particular slot, up to the amount specified
	 *
	 * @param slot the slot to extract from
	 * @param amount the maximum number of items to extract
	 * @param simulate whether to simulate extracting the itemstack or not
	 * @return the extracted ItemStack
	 */
	@NotNull
	class_1799 extractItemStack(int slot, int amount, boolean simulate);

	/**
	 * Returns the size of the inventory
	 *
	 * @return the size of the inventory
	 */
	int method_5439();

}
