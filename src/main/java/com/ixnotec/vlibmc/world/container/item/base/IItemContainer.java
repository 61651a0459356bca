/*
 * Slot-level item insert and extract API, with a default insert that spreads one stack over every
 * slot.
 */
package com.ixnotec.vlibmc.world.container.item.base;

import com.ixnotec.vlib.util.annotations.NotNull;

import net.minecraft.world.item.ItemStack;

public interface IItemContainer {

    @NotNull
    ItemStack insertItemStack(int slot, @NotNull ItemStack stack, boolean simulate);

    @NotNull
    default ItemStack insertItemStack(@NotNull ItemStack stack, boolean simulate) {
        int totalSlots = this.getContainerSize();
        // Slots from 0 up are each offered what the previous slot left. Once m_41619_ holds for
        // the remainder, the loop returns f_41583_ early; otherwise it returns the final
        // remainder.
        ItemStack remainder = stack.m_41777_();
        for(int i = 0; i < totalSlots; i++) {
            if (remainder.m_41619_()) return ItemStack.f_41583_;
            remainder = this.insertItemStack(i, remainder, simulate);
        }
        return remainder;
    }

    @NotNull
    ItemStack extractItemStack(int slot, int amount, boolean simulate);

    int getContainerSize();

    int getMaxStackSize(int slot);

    ItemStack getItem(int slot);

}
