/*
 * Builds an item stack from sub-providers for the item, the count and the NBT. The item provider
 * is required, while the count and NBT providers are optional. In packets, the item provider is
 * written unconditionally, and each optional provider follows a boolean presence flag.
 * readPacketData reads the same sequence back.
 */
package com.ixnotec.vlibmc.dataregistry.provider.stack;

import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.DeserializerUtil;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;

public class ItemStackProvider extends Provider<class_1799> {

	private Provider<class_1792> item;
	private Provider<Integer> stackSize;
	private Provider<class_2487> nbt;

	/**
	 * Item must be non-null because request and writePacketData call it without a check.
	 */
	public ItemStackProvider(Provider<class_1792> item, Provider<Integer> stackSize, Provider<class_2487> nbt) {
		super();
		this.item = item;
		this.stackSize = stackSize;
		this.nbt = nbt;
	}

	/**
	 * Omitted providers stay null, which request treats as count 1 and no NBT.
	 */
	public ItemStackProvider(Provider<class_1792> item, Provider<Integer> stackSize) {
		this(item, stackSize, null);
	}

	/**
	 * Builds a stack with count 1 and no NBT each time.
	 */
	public ItemStackProvider(Provider<class_1792> item) {
		this(item, null, null);
	}

	@Override
	public class_1799 request(ConditionContainerProvider dataContainer) {
		// Evaluated first; the count and NBT providers are only asked afterwards.
		class_1792 itemType = this.item.request(dataContainer);
		// With no stackSize provider the stack count is 1.
		Integer size = 1;
		if (this.stackSize != null) {
			size = this.stackSize.request(dataContainer);
		}

		class_2487 nbt = null;
		if (this.nbt != null) {
			nbt = this.nbt.request(dataContainer);
		}

		// A size returned by the stackSize provider is passed through unchanged.
		class_1799 stack = new class_1799(itemType, size);
		// Called even when nbt is null, which is the value used when no NBT provider is set.
		stack.method_7980(nbt);
		return stack;
	}

	@Override
	public void writePacketData(class_2540 buffer) {
		//write the sub providers, the optional ones behind a presence flag
		this.item.writePacketData(buffer);
		// A flag precedes each optional provider, so the reader knows whether to expect its bytes.
		buffer.writeBoolean(this.stackSize != null);
		if (this.stackSize != null) this.stackSize.writePacketData(buffer);
		buffer.writeBoolean(this.nbt != null);
		if (this.nbt != null) this.nbt.writePacketData(buffer);


	}

	@Override
	public void readPacketData(class_2540 buffer) {
		// Reads the item provider without a flag, mirroring the write side; the count flag must be
		// read next.
		this.item = DeserializerUtil.readProviderFromPacket(buffer);
		boolean containsStackSize = buffer.readBoolean();
		if (containsStackSize) {
			this.stackSize = DeserializerUtil.readProviderFromPacket(buffer);
		}
		// Read after the optional count provider, matching the order in writePacketData.
		boolean containsNBT = buffer.readBoolean();
		if (containsNBT) {
			this.nbt = DeserializerUtil.readProviderFromPacket(buffer);
		}
	}
}
