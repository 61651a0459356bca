/*
 * A fixed-size list of item stacks with a parallel list of IOMode slot modes, serialized through
 * ItemStackUtil. Slot writes call m_6596_, which tells the registered listeners and sets a flag
 * that an owner reads with isDirty and resets with clean. Placement is decided by the canPlace
 * function, which subclasses narrow or replace; addItem merges a stack into matching slots before
 * using one empty slot.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.logic.lambda.Function2a;
import com.ixnotec.vlibmc.world.base.ISyncable;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.ContainerChangedListener;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;
import com.ixnotec.vlibmc.world.container.item.util.ItemStackUtil;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemContainer implements ISerializableContainer, ISyncable {

	protected ISyncable owner;

	protected static final ItemStack E = ItemStack.f_41583_;

	/**
	 * Accepts every stack in every slot until setCanPlace replaces it.
	 */
	protected Function2a<Integer, ItemStack, Boolean> canPlace = (i, is) -> true;
	/**
	 * Created on the first addListener call, so it stays null while nothing listens.
	 */
	protected List<ContainerChangedListener> listeners;

	protected NonNullList<ItemStack> contents;
	protected List<IOMode> slotModes;

	protected boolean changed = false;

	/** For subclasses that set contents and slotModes themselves. */
	protected ItemContainer() {
	}

	public ItemContainer(List<IOMode> slots) {
		// The slot count is fixed here from the mode list; the list object itself is kept, so
		// later changes to it show through.
		this.contents = NonNullList.m_122780_(slots.size(), E);
		this.slotModes = slots;
	}

	public ItemContainer(IOMode... slots) {
		this(Lists.newArrayList(slots));
	}

	public ItemContainer(int size) {
		this(NonNullList.m_122780_(size, IOMode.BOTH));
	}

	@Override
	public void setOwner(ISyncable owner) {
		this.owner = owner;
	}

	@Override
	public void sync() {
		if (owner != null) {
			owner.sync();
		}
	}

	public void setCanPlace(Function2a<Integer, ItemStack, Boolean> canPlace) {
		if (canPlace == null) {
			return;
		}
		this.canPlace = canPlace;
	}

	@Override
	public boolean m_7013_(int index, ItemStack stack) {
		return canPlace.execute(index, stack);
	}

	@Override
	public ISerializableContainer copy(boolean withData) {
		// The new container shares this one's slot mode list and starts with the default canPlace;
		// copyWithValidators puts the rule back.
		ItemContainer inv = new ItemContainer(this.slotModes);
		if (withData) {
			int i = 0;
			for (ItemStack is : this.contents) {
				inv.m_6836_(i, is.m_41777_());
				i++;
			}
		}
		return inv;
	}

	@Override
	public ISerializableContainer copyWithValidators(boolean withData) {
		ItemContainer inv = (ItemContainer) this.copy(withData);
		inv.canPlace = this.canPlace;
		return inv;
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag inv = new CompoundTag();
		ItemStackUtil.saveAllItems(inv, contents);
		return inv;
	}

	@Override
	public void deserializeNBT(CompoundTag compoundNBT) {
		// Loads into the existing contents list; m_6596_ is not called, so no listener is told and
		// isDirty stays as it was.
		ItemStackUtil.loadAllItems(compoundNBT, contents);
	}

	@Override
	public boolean m_7983_() {
		for (ItemStack slot : contents) {
			if (!slot.m_41619_()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void m_6596_() {
		if (listeners != null) {
			for (ContainerChangedListener listener : listeners)
				listener.containerChanged(this);
		}
		changed = true;
	}

	public boolean m_6542_(Player player) {
		return false;
	}

	@Override
	public void m_6211_() {
		this.contents.clear();
		// Runs after clearing so listeners see the emptied contents.
		m_6596_();

	}

	@Override
	public String toString() {
		return contents.stream().filter(itemStack -> !itemStack.m_41619_()).collect(Collectors.toList()).toString();
	}

	@Override
	public IOMode getSlotMode(int slot) {
		return slotModes.get(slot);
	}

	@Override
	public List<IOMode> getSlotModes() {
		return slotModes;
	}

	protected void validateSlotIndex(int slot) {
		if (slot < 0 || slot >= contents.size()) {
			throw new RuntimeException("Slot " + slot + " is outside of inventorys range: [0-" + contents.size() + "]");
		}
	}

	public void addListener(ContainerChangedListener listener) {
		if (listeners == null) {
			listeners = Lists.newArrayList();
		}
		listeners.add(listener);
	}

	public void removeListener(ContainerChangedListener listener) {
		if (listeners != null) {
			listeners.remove(listener);
		}
	}

	/**
	 * Add one itemstack to the internal inventory,
	 * sort of like a shift click: merge into matching stacks, then put the rest in an empty slot
	 * and return what did not fit
	 */
	public ItemStack addItem(ItemStack stack) {
		ItemStack copy = stack.m_41777_();
		add(copy);
		if (copy.m_41619_()) {
			return ItemStack.f_41583_;
		}
		// Only one empty slot is tried; whatever m_6836_ does not keep there is returned.
		putInEmpty(copy);
		return copy.m_41619_() ? ItemStack.f_41583_ : copy;
	}

	private void putInEmpty(ItemStack stack) {
		for (int i = 0; i < this.m_6643_(); i++) {
			ItemStack slot = this.m_8020_(i);
			if (slot.m_41619_()) {
				ItemStack put = stack.m_41777_();
				// m_6836_ applies the m_6893_ limit to put before put.m_41613_() is read, so stack
				// loses only what the slot kept: with a limit of 16 and a stack m_41613_ of 40, 24
				// is left over.
				this.m_6836_(i, put);
				stack.m_41774_(put.m_41613_());
				return;
			}
		}
	}

	private void add(ItemStack stack) {
		for (int i = 0; i < this.m_6643_(); i++) {
			ItemStack slot = this.m_8020_(i);
			// Every slot that m_150942_ matches gets a turn; the loop ends early once the stack
			// reports m_41619_.
			if (ItemStack.m_150942_(slot, stack)) {
				this.combine(stack, slot);
				if (stack.m_41619_()) {
					return;
				}
			}
		}
	}

	private void combine(ItemStack stack, ItemStack slot) {
		// The room is the smaller of the container and stack limits less what the slot holds: with
		// limits 64 and 16 and a slot m_41613_ of 10, at most 6 moves.
		int maxStack = Math.min(this.m_6893_(), slot.m_41741_());
		int insertable = Math.min(stack.m_41613_(), maxStack - slot.m_41613_());
		// A full or overfilled slot gives zero or less, so nothing moves and no change is
		// signalled.
		if (insertable > 0) {
			slot.m_41769_(insertable);
			stack.m_41774_(insertable);
			m_6596_();
		}
	}

	public List<ItemStack> getAllReadOnly() {
		// The list view is read-only, but the stacks in it are the live ones.
		return Collections.unmodifiableList(contents);
	}

	@Override
	public ItemStack m_8020_(int slot) {
		// Out-of-range reads return f_41583_ instead of throwing, unlike m_8016_ and m_6836_,
		// which index contents directly.
		return slot < 0 || slot >= contents.size() ? ItemStack.f_41583_ : contents.get(slot);
	}

	@Override
	public ItemStack m_7407_(int slot, int amnt) {
		ItemStack split = ItemStackUtil.getAndSplit(contents, slot, amnt);
		this.m_6596_();
		return split;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		ItemStack stack = contents.get(slot);
		if (stack.m_41619_()) {
			return ItemStack.f_41583_;
		} else {
			this.m_6596_();
			contents.set(slot, ItemStack.f_41583_);
			return stack;
		}
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		// The caller's own stack object is stored and then limited, so the caller sees any clamp
		// to m_6893_.
		contents.set(slot, stack);

		if (!stack.m_41619_() && stack.m_41613_() > this.m_6893_()) {
			stack.m_41764_(this.m_6893_());
		}
		this.m_6596_();
	}

	@Override
	public int m_6643_() {
		return contents.size();
	}

	@Override
	public boolean isDirty() {
		return this.changed;
	}

	@Override
	public void clean() {
		this.changed = false;
	}

}
