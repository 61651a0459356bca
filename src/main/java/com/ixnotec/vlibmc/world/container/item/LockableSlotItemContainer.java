/*
 * An item container where each slot can hold a lock stack; while a lock is set, the slot only
 * takes stacks that ItemStackUtil.areSame matches with it. Locks are kept in a list parallel to
 * the contents, saved under "locks" in the same tag, and carried into copies along with the
 * placement rule.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.google.common.collect.Lists;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;
import com.ixnotec.vlibmc.world.container.item.util.ItemStackUtil;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class LockableSlotItemContainer extends ItemContainer {

	protected NonNullList<ItemStack> locks;

	public LockableSlotItemContainer(List<IOMode> slots) {
		super(slots);
		this.slotModes = slots;
		this.locks = NonNullList.m_122780_(slots.size(), E);
	}

	public LockableSlotItemContainer(IOMode... modes) {
		this(Lists.newArrayList(modes));
		this.locks = NonNullList.m_122780_(modes.length, E);
	}

	public LockableSlotItemContainer(int size) {
		this(NonNullList.m_122780_(size, IOMode.BOTH));
	}

	public void setLock(int index, ItemStack lock) {
		// Indices at or past the lock count are ignored; a negative index reaches locks.set and
		// throws there.
		if (index >= this.locks.size()) {
			return;
		}
		this.locks.set(index, lock);
	}

	public void removeLock(int index) {
		if (index >= this.locks.size()) {
			return;
		}
		this.locks.set(index, E);
	}

	public void clearLocks() {
		for (int i = 0; i < this.locks.size(); i++) {
			this.locks.set(i, E);
		}
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = super.serializeNBT();
		ItemStackUtil.saveAllItems(nbt, "locks", locks, true);
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		super.deserializeNBT(nbt);
		ItemStackUtil.loadAllItems(nbt, "locks", locks);
	}

	@Override
	public ISerializableContainer copyWithValidators(boolean withData) {
		// The copy gets copies of the locks beside the placement rule.
		ItemContainer plain = (ItemContainer) super.copyWithValidators(withData);
		LockableSlotItemContainer inv = new LockableSlotItemContainer(this.slotModes);
		inv.contents = plain.contents;
		inv.canPlace = plain.canPlace;
		// The copy gets its own lock list, filled index by index from m_41777_ of each lock.
		for (int i = 0; i < this.locks.size(); i++) {
			inv.setLock(i, this.locks.get(i).m_41777_());
		}
		return inv;
	}

	@Override
	public boolean m_7013_(int index, ItemStack stack) {
		// A set lock replaces canPlace for that slot entirely; only slots whose lock equals E fall
		// back to it.
		if (!(this.locks.get(index).equals(E))) {
			return ItemStackUtil.areSame(this.locks.get(index), stack);
		}
		return super.m_7013_(index, stack);
	}

}
