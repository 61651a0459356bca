/*
 * Joins the game's Container with slot modes, dirty tracking and the IItemContainer insert and
 * extract API. The defaults map IItemContainer's names onto Container's m_ methods and hand
 * inserts and extracts to ItemContainerUtil.
 */
package com.ixnotec.vlibmc.world.container.item.base;

import com.ixnotec.vlib.util.object.IGetDirty;
import com.ixnotec.vlibmc.world.container.item.util.ItemContainerUtil;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface IContainer extends Container, ISlotsModeProvider, IItemContainer, IGetDirty {

    /** IItemContainer's name for m_6643_ */
    @Override
    default int getContainerSize() {
        return this.m_6643_();
    }

    /** IItemContainer's name for m_8020_ */
    @Override
    default ItemStack getItem(int slot) {
        return this.m_8020_(slot);
    }

    /**
     * Every slot reports the container-wide m_6893_ value unless overridden. MultiItemContainer
     * overrides it by asking the wrapped container about the slot's local position.
     */
    @Override
    default int getMaxStackSize(int slot) {
        return this.m_6893_();
    }

    @Override
    default ItemStack insertItemStack(ItemStack stack, boolean simulate) {
        return ItemContainerUtil.insertItem(this, stack, simulate);
    }

    @Override
    default ItemStack insertItemStack(int slot, ItemStack stack, boolean simulate) {
        return ItemContainerUtil.insertItem(this, slot, stack, simulate);
    }

    @Override
    default ItemStack extractItemStack(int slot, int amount, boolean simulate) {
        return ItemContainerUtil.extractItem(this, slot, amount, simulate);
    }

}
