package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlib.util.annotations.NotNull;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

public class ContainerUtil {


	/**
	 * True when the slot is empty, or when it matches the stack by both comparisons and sits below
	 * its own limit. The container's per-slot placement check is not consulted.
	 */
	public static boolean canInsertSome(@NotNull class_1263 inventory, int slot, @NotNull class_1799 stack) {
		class_1799 existingItemStack = inventory.method_5438(slot);

		return existingItemStack.method_7960()
						|| (class_1799.method_7984(existingItemStack, stack)
						&& class_1799.method_7975(existingItemStack, stack)
						&& existingItemStack.method_7947() < existingItemStack.method_7914());
	}

	/**
	 * The whole stack must fit. Example: 40 in a slot with limit 64 rejects 30 and accepts 24.
	 */
	public static boolean canInsertAll(@NotNull class_1263 inventory, int slot, @NotNull class_1799 stack) {
		class_1799 existingItemStack = inventory.method_5438(slot);

		// && binds tighter than ||, so this reads as empty || (all three conditions).
		return existingItemStack.method_7960()
						|| class_1799.method_7984(existingItemStack, stack)
						&& class_1799.method_7975(existingItemStack, stack)
						&& existingItemStack.method_7947() + stack.method_7947() <= existingItemStack.method_7914();
	}

	/**
	 * True when the slot holds at least amount; an equal count gives true.
	 */
	public static boolean canExtract(@NotNull class_1263 inventory, int slot, int amount) {
		class_1799 stack = inventory.method_5438(slot);
		return stack.method_7947() >= amount;
	}

	/**
	 * Inserts an itemstack into the specified IInventory
	 *
	 * @param inventory The IInventory to insert into
	 * @param slot      The slot to insert into
	 * @param stack     The item to insert
	 * @param simulate  If true, then don't actually perform the insert
	 * @return the ItemStack that wasn't inserted
	 */
	@NotNull
	public static class_1799 insertItem(class_1263 inventory, int slot, @NotNull class_1799 stack, boolean simulate) {

		if (stack.method_7960())
			return class_1799.field_8037;
		class_1799 stackInSlot = inventory.method_5438(slot);

		if (stackInSlot.method_7960()) {
			if (!inventory.method_5437(slot, stack)) {
				// When nothing fits, the caller's own instance is returned, not a copy.
				return stack;
			}

			// The limit is the lower of the item's own limit and the container's per-slot limit.
			int m = Math.min(stack.method_7914(), inventory.method_5444());

			if (m < stack.method_7947()) {
				// The split happens on a copy, so the caller's stack is untouched. The slot
				// receives m items and the rest is returned.
				stack = stack.method_7972();
				if (!simulate) {
					inventory.method_5447(slot, stack.method_7971(m));
					inventory.method_5431();
					return stack;
				} else {
					stack.method_7934(m);
					return stack;
				}
			} else {
				if (!simulate) {
					inventory.method_5447(slot, stack);
					inventory.method_5431();
				}
				return class_1799.field_8037;
			}
		} else {
			// The slot is already at its limit, so nothing fits.
			if (stackInSlot.method_7947() >= Math.min(stackInSlot.method_7914(), inventory.method_5444()))
				return stack;

			if (!ItemStackUtils.canItemStacksStack(stack, stackInSlot))
				return stack;

			if (!inventory.method_5437(slot, stack)) {
				return stack;
			}

			// m is the room left. Example: limit 64 with 50 present gives 14.
			int m = Math.min(stack.method_7914(), inventory.method_5444()) - stackInSlot.method_7947();

			if (stack.method_7947() <= m) {
				if (!simulate) {
					class_1799 copy = stack.method_7972();
					// The slot is replaced by a new stack grown by the existing count, rather than
					// growing the slot's stack in place.
					copy.method_7933(stackInSlot.method_7947());
					inventory.method_5447(slot, copy);
					inventory.method_5431();
				}

				return class_1799.field_8037;
			} else {
				// copy the stack to not modify the original one
				stack = stack.method_7972();
				if (!simulate) {
					class_1799 copy = stack.method_7971(m);
					copy.method_7933(stackInSlot.method_7947());
					inventory.method_5447(slot, copy);
					inventory.method_5431();
					return stack;
				} else {
					stack.method_7934(m);
					return stack;
				}
			}
		}
	}

	/**
	 * Extracts an itemstack from the specified IInventory
	 *
	 * @param inventory The IInventory to extract from
	 * @param slot      The slot to extract from
	 * @param amount    The amount to extract
	 * @param simulate  If true, then don't actually perform the extraction
	 * @return the itemstack that is extracted
	 */
	@NotNull
	public static class_1799 extractItem(class_1263 inventory, int slot, int amount, boolean simulate) {
		if (amount == 0)
			return class_1799.field_8037;

		class_1799 stackInSlot = inventory.method_5438(slot);

		if (stackInSlot.method_7960())
			return class_1799.field_8037;

		// Simulation returns a copy capped at amount. The real path removes min(count, amount)
		// through the container and then marks it changed.
		if (simulate) {
			if (stackInSlot.method_7947() < amount) {
				return stackInSlot.method_7972();
			} else {
				class_1799 copy = stackInSlot.method_7972();
				copy.method_7939(amount);
				return copy;
			}
		} else {
			int m = Math.min(stackInSlot.method_7947(), amount);
			class_1799 decrStackSize = inventory.method_5434(slot, m);
			inventory.method_5431();
			return decrStackSize;
		}
	}

	/**
	 * Moves an itemstack from one inventory to another.
	 *
	 * @param fromInventory Inventory to move the stack from
	 * @param fromSlot      Slot to move items from
	 * @param toInventory   Inventory to move the stack to
	 * @param toSlot        Slot to move items to
	 * @param amount        Maximum amount of items to move
	 * @param simulate      If true, simulates the moving taking place without actually moving any items
	 * @return ItemStack (of varying size) which would be moved from one IInventory to another
	 */
	public static class_1799 moveItem(class_1263 fromInventory, int fromSlot, class_1263 toInventory, int toSlot, int amount, boolean simulate) {

		if (amount == 0) {
			return class_1799.field_8037;
		}

		// This is a copy, so trimming it to amount leaves the source untouched until the real
		// move.
		class_1799 movedItemStack = fromInventory.method_5438(fromSlot).method_7972();
		if (movedItemStack.method_7960()) {
			return class_1799.field_8037;
		}

		if (amount < movedItemStack.method_7947()) {
			movedItemStack.method_7939(amount);
		}

		if (canInsertAll(toInventory, toSlot, movedItemStack)) {
			if (!simulate) {
				// Shrinks the source stack in place. The target slot is either set or grown in
				// place, and neither container is marked changed.
				class_1799 toBeInserted = ItemStackUtils.split(fromInventory.method_5438(fromSlot), movedItemStack.method_7947());
				if (toInventory.method_5438(toSlot).method_7960()) {
					toInventory.method_5447(toSlot, toBeInserted);
				} else {
					toInventory.method_5438(toSlot).method_7933(movedItemStack.method_7947());
				}
			}
			return movedItemStack;
		} else if (canInsertSome(toInventory, toSlot, movedItemStack)) {
			class_1799 toInsertItemStack = toInventory.method_5438(toSlot);
			// A partial move fills the target up to the item's own limit only. Example: 50 present
			// of 64 moves 14.
			movedItemStack.method_7939(toInsertItemStack.method_7914() - toInsertItemStack.method_7947());

			if (!simulate) {
				toInsertItemStack.method_7939(toInsertItemStack.method_7914());
				ItemStackUtils.split(fromInventory.method_5438(fromSlot), movedItemStack.method_7947());
			}
			return movedItemStack;
		}
		// No match in the target slot, so nothing moves.
		return class_1799.field_8037;
	}

	public static class_1799 moveItem(class_1263 container, int fromSlot, int toSlot, int amount, boolean simulate) {
		return moveItem(container, fromSlot, container, toSlot, amount, simulate);
	}

	/**
	 * Changes both the passed stack and the slot stack in place and returns what is left. Does not
	 * mark the container changed.
	 */
	public static class_1799 insertStack(class_1263 destination, int index, class_1799 stack) {
		class_1799 itemstack = destination.method_5438(index);
		if(destination.method_5437(index, stack)) {
			if (itemstack.method_7960()) {
				destination.method_5447(index, stack);
				stack = class_1799.field_8037;
			} else if (ItemStackUtils.canCombine(itemstack, stack)) {
				// Room uses the item's limit only. Example: limit 16 with 10 present leaves 6.
				int i = stack.method_7914() - itemstack.method_7947();
				int j = Math.min(stack.method_7947(), i);
				stack.method_7934(j);
				itemstack.method_7933(j);
			}
		}

		return stack;
	}

	public static class_1799 putStackInInventoryAllSlots(class_1263 destination, class_1799 stack) {
		int slots = destination.method_5439();
		// Slots are filled in index order, stopping once the stack is empty.
		for(int i = 0; i < slots && !stack.method_7960(); i++) {
			stack = insertStack(destination, i, stack);
		}
		return stack;
	}

	/**
	 * Stack i must fit whole into slot i. Fails when there are fewer slots than stacks; an empty
	 * list gives true.
	 */
	public static boolean canInsertAllShaped(class_1263 dest, List<class_1799> stacks) {
		if(dest.method_5439() >= stacks.size()) {
			for(int i = 0; i < stacks.size(); i++) {
				if(!canInsertAll(dest, i, stacks.get(i))) {
					return false;
				}
			}
		}else {
			return false;
		}
		return true;
	}

	/**
	 * Slot i must stack with req i and hold at least its count.
	 */
	public static boolean canExtractAllShaped(class_1263 inv, List<class_1799> req) {
		if(inv.method_5439() >= req.size()) {
			for(int i = 0; i < req.size(); i++) {
				if(ItemStackUtils.canItemStacksStack(inv.method_5438(i), req.get(i))) {
					if(!canExtract(inv, i, req.get(i).method_7947())) {
						return false;
					}
				}else {
					return false;
				}
			}
		}else {
			return false;
		}
		return true;
	}

	/**
	 * Keys are slot indices; an empty map gives true.
	 */
	public static boolean canExtractAllShaped(class_1263 inv, Map<Integer, class_1799> req) {
		for(Map.Entry<Integer, class_1799> e : req.entrySet()) {
			if(ItemStackUtils.canItemStacksStack(inv.method_5438(e.getKey()), e.getValue())) {
				if(!canExtract(inv, e.getKey(), e.getValue().method_7947())) {
					return false;
				}
			}else {
				return false;
			}
		}
		return true;
	}

	public static class_1799 insertItem(@NotNull class_1263 dest, @NotNull class_1799 stack, boolean simulate) {
		int totalSlots = dest.method_5439();
		// Works on a copy and stops as soon as nothing remains. Both branches only forward
		// simulate.
		class_1799 remainder = stack.method_7972();
		for(int i = 0; i < totalSlots; i++) {
			if(remainder.method_7960()) {
				return class_1799.field_8037;
			}
			if(!simulate) {
				remainder = insertItem(dest, i, remainder, false);
			}else {
				remainder = insertItem(dest, i, remainder, true);
			}
		}
		return remainder;
	}
}
