/*
 * Static helpers that check and perform item moves on Container inventories slot by slot.
 * insertItem and extractItem take a simulate flag; only when it is false do they change the
 * container and call its m_6596_ notification. moveItem, insertStack and
 * putStackInInventoryAllSlots partly change stacks in place and never call m_6596_. The shaped
 * checks match a list or map of stacks against container slots position by position.
 */
package com.ixnotec.vlibmc.world.container.item.util;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.world.container.item.base.IItemContainer;

import java.util.List;
import java.util.Map;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ItemContainerUtil {

	/**
	 * Returns true if the given item stack can be inserted into the given slot of the inventory. Takes stack max size
	 * into account.
	 * */
	public static boolean canInsertSome(@NotNull Container inventory, int slot, @NotNull ItemStack stack) {
		ItemStack existingItemStack = inventory.m_8020_(slot);
		// An empty slot always accepts; otherwise both ItemStack comparisons must hold and the
		// existing stack must be below its own max size. The container's stack limit is not
		// consulted here.
		return existingItemStack.m_41619_() || ItemStack.m_41746_(existingItemStack, stack) && ItemStack.m_41658_(existingItemStack, stack) && existingItemStack.m_41613_() < existingItemStack.m_41741_();

	}

	/**
	 * Returns true if the whole item stack fits into the given slot of the inventory. Takes stack max size
	 * into account.
	 * */
	public static boolean canInsertAll(@NotNull Container inventory, int slot, @NotNull ItemStack stack) {
		ItemStack existingItemStack = inventory.m_8020_(slot);

		// Example: 40 in the slot with a max of 64 accepts a matching stack of 24 but not one of
		// 25.
		return existingItemStack.m_41619_() || ItemStack.m_41746_(existingItemStack, stack) && ItemStack.m_41658_(existingItemStack, stack) && existingItemStack.m_41613_() + stack.m_41613_() <= existingItemStack.m_41741_();
	}

	/**
	 * Returns true if at least the amount given can be extracted from the inventory slot.
	 * */
	public static boolean canExtract(@NotNull Container inventory, int slot, int amount) {
		ItemStack stack = inventory.m_8020_(slot);
		// Only counts are compared, so the item kind is not checked and an empty slot passes for
		// an amount of 0.
		return stack.m_41613_() >= amount;
	}

	@NotNull
	public static ItemStack insertItem(Container inventory, int slot, @NotNull ItemStack stack, boolean simulate) {
		if(stack.m_41619_()) return ItemStack.f_41583_;

		ItemStack stackInSlot = inventory.m_8020_(slot);
		// IItemContainer can give a per-slot limit; other containers fall back to their single
		// m_6893_ value.
		int limit = inventory instanceof IItemContainer items ? items.getMaxStackSize(slot) : inventory.m_6893_();

		final int m;
		if(!stackInSlot.m_41619_()) {
			// The slot limit is the smaller of the item's max stack size and the slot's own limit
			// (the container's where it gives none per slot).
			if(stackInSlot.m_41613_() >= Math.min(stackInSlot.m_41741_(), limit))
				return stack;

			if(!ItemStackUtil.canItemStacksStack(stack, stackInSlot))
				return stack;

			// The container's own m_7013_ check for this slot can still reject the stack.
			if(!inventory.m_7013_(slot, stack)) {
				return stack;
			}

			// m is the free space. Example: item max 64, limit 32 and 20 already in the slot give
			// m = 12, so a 15-stack leaves 3.
			m = Math.min(stack.m_41741_(), limit) - stackInSlot.m_41613_();

			if(stack.m_41613_() <= m) {
				if(!simulate) {
					// The whole stack fits, so the slot is replaced by a copy grown by the
					// existing count.
					ItemStack copy = stack.m_41777_();
					copy.m_41769_(stackInSlot.m_41613_());
					inventory.m_6836_(slot, copy);
					inventory.m_6596_();
				}

				return ItemStack.f_41583_;
			} else {
				// copy the stack to not modify the original one
				stack = stack.m_41777_();
				if(!simulate) {
					// split moves m items into the new slot stack and leaves the rest in the
					// working copy that is returned; simulation just shrinks that copy by the same
					// m.
					ItemStack copy = stack.m_41620_(m);
					copy.m_41769_(stackInSlot.m_41613_());
					inventory.m_6836_(slot, copy);
					inventory.m_6596_();
					return stack;
				} else {
					stack.m_41774_(m);
					return stack;
				}
			}
		} else {
			if(!inventory.m_7013_(slot, stack)) {
				return stack;
			}

			// With an empty slot the cap is just the smaller of item max and slot limit. Example:
			// item max 64 and limit 16 let a 40-stack place 16 and return 24.
			m = Math.min(stack.m_41741_(), limit);

			if(m < stack.m_41613_()) {
				// copy the stack to not modify the original one
				stack = stack.m_41777_();
				if(!simulate) {
					inventory.m_6836_(slot, stack.m_41620_(m));
					inventory.m_6596_();
					return stack;
				} else {
					stack.m_41774_(m);
					return stack;
				}
			} else {
				if(!simulate) {
					// The caller's stack object itself goes into the slot, so later changes to it
					// change the slot.
					inventory.m_6836_(slot, stack);
					inventory.m_6596_();
				}
				return ItemStack.f_41583_;
			}
		}
	}

	@NotNull
	public static ItemStack extractItem(Container from, int slot, int amount, boolean simulate) {
		if (amount == 0)
			return ItemStack.f_41583_;

		ItemStack stackInSlot = from.m_8020_(slot);

		if (stackInSlot.m_41619_())
			return ItemStack.f_41583_;

		if (simulate) {
			if (stackInSlot.m_41613_() < amount) {
				return stackInSlot.m_41777_();
			} else {
				ItemStack copy = stackInSlot.m_41777_();
				copy.m_41764_(amount);
				return copy;
			}
		} else {
			int m = Math.min(stackInSlot.m_41613_(), amount);

			ItemStack decrStackSize = from.m_7407_(slot, m);
			from.m_6596_();
			return decrStackSize;
		}
	}

	/**
	 * Copies the source stack, trims it to amount, then moves all of it when canInsertAll holds,
	 * or else fills the non-empty destination up to its max size when canInsertSome holds. The
	 * returned stack is what moved, or would move. Example: source 30, destination 50 of max 64,
	 * amount 30: not all fit, so 14 move and a 14-stack is returned.
	 */
	public static ItemStack moveItem(Container fromInventory, int fromSlot, Container toInventory, int toSlot, int amount, boolean simulate) {
		if (amount == 0)
			return ItemStack.f_41583_;

		ItemStack movedItemStack = fromInventory.m_8020_(fromSlot).m_41777_();
		if (movedItemStack.m_41619_())
			return ItemStack.f_41583_;

		// Only shrinks, so an amount above the source count moves at most what is there.
		if (amount < movedItemStack.m_41613_()) {
			movedItemStack.m_41764_(amount);
		}

		if (canInsertAll(toInventory, toSlot, movedItemStack)) {
			if (!simulate) {
				// The source is reduced through ItemStackUtil.split on its live slot stack; the
				// destination is grown in place, or set when empty.
				ItemStack toBeInserted = ItemStackUtil.split(fromInventory.m_8020_(fromSlot), movedItemStack.m_41613_());
				if (toInventory.m_8020_(toSlot).m_41619_()) {
					toInventory.m_6836_(toSlot, toBeInserted);
				} else {
					toInventory.m_8020_(toSlot).m_41769_(movedItemStack.m_41613_());
				}
			}
			return movedItemStack;
		} else if (canInsertSome(toInventory, toSlot, movedItemStack)) {
			ItemStack toInsertItemStack = toInventory.m_8020_(toSlot);
			movedItemStack.m_41764_(toInsertItemStack.m_41741_() - toInsertItemStack.m_41613_());
			if (!simulate) {
				toInsertItemStack.m_41764_(toInsertItemStack.m_41741_());
				ItemStackUtil.split(fromInventory.m_8020_(fromSlot), movedItemStack.m_41613_());
			}
			return movedItemStack;
		} else {
			return ItemStack.f_41583_;
		}
	}

	public static ItemStack moveItem(Container container, int fromSlot, int toSlot, int amount, boolean simulate) {
		return moveItem(container, fromSlot, container, toSlot, amount, simulate);
	}

	/**
	 * Moves as much of the stack as fits into the given slot and returns what is left of it.
	 */
	public static ItemStack insertStack(Container destination, int index, ItemStack stack) {
		ItemStack itemstack = destination.m_8020_(index);
		// Nothing changes when the slot rejects the stack. An empty slot receives the passed
		// object itself and the caller gets an empty stack back; otherwise matching stacks merge
		// in place up to the item's max size.
		if (destination.m_7013_(index, stack)) {
			if (itemstack.m_41619_()) {
				destination.m_6836_(index, stack);
				stack = ItemStack.f_41583_;
			} else if (ItemStackUtil.canCombine(itemstack, stack)) {
				// Example: max 64 and 50 in the slot give i = 14, so a 20-stack moves 14 and keeps
				// 6.
				int i = stack.m_41741_() - itemstack.m_41613_();
				int j = Math.min(stack.m_41613_(), i);
				stack.m_41774_(j);
				itemstack.m_41769_(j);
			}
		}

		return stack;
	}

	/**
	 * Offers the stack to slots from 0 upward and stops once nothing is left, so earlier slots
	 * fill first.
	 */
	public static ItemStack putStackInInventoryAllSlots(Container destination, ItemStack stack) {
		int i = destination.m_6643_();

		for(int j = 0; j < i && !stack.m_41619_(); ++j) {
			stack = insertStack(destination, j, stack);
		}

		return stack;
	}

	/**
	 * Stack i must fit entirely into slot i; the container needs at least as many slots as stacks,
	 * extra slots are ignored and an empty list passes.
	 */
	public static boolean canInsertAllShaped(Container dest, List<ItemStack> stacks) {
		if(dest.m_6643_() < stacks.size()) return false;
		for(int i = 0; i < stacks.size(); i++) {
			if(!ItemContainerUtil.canInsertAll(dest, i, stacks.get(i))) return false;
		}

		return true;
	}

	/**
	 * Slot i must hold a stack that stacks with req.get(i) and contain at least its count.
	 */
	public static boolean canExtractAllShaped(Container inv, List<ItemStack> req) {
		if(inv.m_6643_() < req.size()) return false;
		for(int i = 0; i < req.size(); i++) {
			if(!ItemStackUtil.canItemStacksStack(inv.m_8020_(i), req.get(i))) return false;
			if (!ItemContainerUtil.canExtract(inv, i, req.get(i).m_41613_())) return false;
		}

		return true;
	}

	/**
	 * Same check keyed by slot index; an empty map passes.
	 */
	public static boolean canExtractAllShaped(Container inv, Map<Integer, ItemStack> req) {
		for (Map.Entry<Integer, ItemStack> e : req.entrySet()) {
			if (!ItemStackUtil.canItemStacksStack(inv.m_8020_(e.getKey()), e.getValue())) return false;
			if (!ItemContainerUtil.canExtract(inv, e.getKey(), e.getValue().m_41613_())) return false;
		}

		return true;
	}

	/**
	 * Offers a copy of the stack to each slot in index order, carrying the leftover forward, and
	 * stops early once it is empty; returns what no slot took. Because a copy is offered, the
	 * caller's own stack never ends up in a slot.
	 */
	public static ItemStack insertItem(@NotNull Container dest, @NotNull ItemStack stack, boolean simulate) {
		int totalSlots = dest.m_6643_();
		ItemStack remainder = stack.m_41777_();
		for(int i = 0; i < totalSlots; i++) {
			if(remainder.m_41619_()) return ItemStack.f_41583_;
			if(!simulate){
				remainder = ItemContainerUtil.insertItem(dest, i, remainder, false);
			} else {
				remainder = ItemContainerUtil.insertItem(dest, i, remainder, true);
			}
		}

		return remainder;
	}
}
