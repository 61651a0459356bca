/*
 * Filter that accepts any stack whose item equals one stored item, regardless of the stack's count
 * or extra data. It can be built from an item, from a packet buffer holding a stack, or from a tag
 * holding a stack under the "item" key; the last two read back what writePacketData and
 * serializeNBT write.
 */
package com.ixnotec.vlibmc.world.container.item.filter;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.util.nbt.NBTBuilder;
import com.ixnotec.vlibmc.world.container.filter.IFilter;

import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemFilter implements IFilter<ItemStack> {

	protected Item item;

	public ItemFilter(Item item) {
		this.item = item;
	}

	public ItemFilter(FriendlyByteBuf buf) {
		// Reads the stack that writePacketData writes and keeps only its item.
		this.item = buf.m_130267_().m_41720_();
	}

	public ItemFilter(CompoundTag tag) {
		// Reads the stack that serializeNBT writes under the "item" key.
		this.item = ItemStack.m_41712_(tag.m_128469_("item")).m_41720_();
	}

	@Override
	public boolean test(@NotNull ItemStack input) {
		return this.item.equals(input.m_41720_());
	}

	@Override
	public List<ItemStack> getAllValid() {
		// The only valid entry is a fresh stack of the stored item.
		return Collections.singletonList(new ItemStack(this.item));
	}

	@Override
	public CompoundTag serializeNBT() {
		return NBTBuilder.create().putItem("item", new ItemStack(this.item)).build();
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {

	}

	@Override
	public void writePacketData(FriendlyByteBuf buffer) {
		buffer.m_130055_(new ItemStack(this.item));
	}
}
