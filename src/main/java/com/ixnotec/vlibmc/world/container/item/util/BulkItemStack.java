/*
 * Holds a large quantity of one item kind as a template stack plus a separate int count capped by
 * maxCount. insert and extract take a simulate flag and compute the same result without changing
 * state when it is set. The template is set by the first insert into an empty holder and stays
 * even after the count falls to zero.
 */
package com.ixnotec.vlibmc.world.container.item.util;

import com.ixnotec.vlibmc.io.nbt.INBTSerializer;
import com.ixnotec.vlibmc.util.nbt.NBTBuilder;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class BulkItemStack implements INBTSerializer {

	/** Use ItemStack as a raw holder, ignore its stack count, the amount is kept in count
	 */
	protected ItemStack item = ItemStack.f_41583_;

	protected int count = 0;
	protected int maxCount;

	public BulkItemStack(int maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * Works on a copy, so the caller's stack is never changed; a stack that cannot combine with
	 * the stored item comes back whole.
	 */
	public ItemStack insert(ItemStack stack, boolean sim) {

		ItemStack remainder = stack.m_41777_();
		if (remainder.m_41619_()) {
			return ItemStack.f_41583_;
		}

		if (this.canSetOrCombineItem(remainder)) {
			// The first real insert stores a one-count copy as the template; a simulated one
			// leaves the template empty but computes the room the same way.
			if (this.item.m_41619_()) {
				if (!sim) {
					this.item = remainder.m_41777_();
					this.item.m_41764_(1);
				}
			}

			// Example: maxCount 64 and count 10 give a room of 54, so inserting 60 returns a
			// remainder of 6.
			int count = Math.max(0, Math.min(this.getRoom(), remainder.m_41613_()));

			remainder.m_41764_(remainder.m_41613_() - count);
			if (!sim) {
				this.count += count;
			}
		}

		return remainder;
	}

	/**
	 * Returns at most the stored count as a fresh stack built from the template. Example: with 10
	 * stored, asking for 25 returns 10; asking for zero or less, or with nothing stored, gives an
	 * empty stack.
	 */
	public ItemStack extract(int count, boolean sim) {
		int finalCount = Math.max(0, Math.min(this.count, count));
		if (finalCount == 0) {
			return ItemStack.f_41583_;
		}

		if (!sim) {
			this.count -= finalCount;
		}

		ItemStack ret = this.item.m_41777_();
		ret.m_41764_(finalCount);

		return ret;
	}

	/**
	 * Returns a copy of the template; the stored amount comes from getCount, not from this stack's
	 * size.
	 */
	public ItemStack getItem() {
		return this.item.m_41777_();
	}

	public int getCount() {
		return this.count;
	}

	public int getMaxCount() {
		return this.maxCount;
	}

	protected boolean canSetOrCombineItem(ItemStack stack) {
		return this.item.m_41619_() ? true : ItemStackUtil.canCombine(this.item, stack);
	}

	/**
	 * Clamps into 0..maxCount, so 80 with a maxCount of 64 stores 64.
	 */
	public void setCount(int count) {
		this.count = Math.max(0, Math.min(this.maxCount, count));
	}

	public void setMaxCount(int count) {
		this.maxCount = count;
	}

	public int getRoom() {
		return this.maxCount - this.count;
	}


	@Override
	public CompoundTag serializeNBT() {
		return NBTBuilder.create().putItem("item", item).putInt("count", count).putInt("max_count", maxCount).build();
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		this.item = ItemStack.m_41712_(nbt.m_128469_("item"));
		this.count = nbt.m_128451_("count");
	}
}
