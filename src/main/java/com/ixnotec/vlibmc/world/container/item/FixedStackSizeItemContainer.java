/*
 * An item container with one stack limit for all slots, which replaces both the per-slot and the
 * container limit and is saved under "max_stack_size". Because ItemContainer's m_6836_ and combine
 * read m_6893_, the limit caps placed and merged stacks alike.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FixedStackSizeItemContainer extends ItemContainer {

	protected int maxStackSize = 64;

	public FixedStackSizeItemContainer(int maxStackSize, int slots) {
		super(slots);
		this.maxStackSize = maxStackSize;
	}

	public FixedStackSizeItemContainer(int maxStackSize, List<IOMode> slots) {
		super(slots);
		this.maxStackSize = maxStackSize;
	}

	public FixedStackSizeItemContainer(int maxStackSize, IOMode... slots) {
		super(slots);
		this.maxStackSize = maxStackSize;
	}

	public void setMaxStackSize(int maxStackSize) {
		this.maxStackSize = maxStackSize;
		// Calls m_6596_ so listeners hear of the change and isDirty turns true; stacks already
		// above the new limit are left as they are.
		this.m_6596_();
	}

	@Override
	public int getMaxStackSize(int slot) {
		return this.maxStackSize;
	}

	@Override
	public int m_6893_() {
		return this.maxStackSize;
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = super.serializeNBT();
		nbt.m_128405_("max_stack_size", this.maxStackSize);
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		super.deserializeNBT(nbt);
		// A tag without the key keeps the limit given to the constructor.
		if (nbt.m_128441_("max_stack_size")) {
			this.maxStackSize = nbt.m_128451_("max_stack_size");
		}
	}

	@Override
	public ISerializableContainer copy(boolean withData) {
		FixedStackSizeItemContainer inv = new FixedStackSizeItemContainer(this.maxStackSize, this.slotModes);
		if (withData) {
			int i = 0;
			for (ItemStack is : this.contents) {
				// Going through m_6836_ applies the copy's limit to each copied stack and marks
				// the copy changed.
				inv.m_6836_(i, is.m_41777_());
				i++;
			}
		}
		return inv;
	}

	@Override
	public ISerializableContainer copyWithValidators(boolean withData) {
		FixedStackSizeItemContainer inv = (FixedStackSizeItemContainer) this.copy(withData);
		inv.canPlace = this.canPlace;
		return inv;
	}

}
