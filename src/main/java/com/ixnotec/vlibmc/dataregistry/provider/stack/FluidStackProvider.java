/*
 * Builds an IFluidStack by asking three sub-providers for the fluid, the amount and the NBT, then
 * passing the results to the fluid container utility. Only the fluid provider is required. A
 * missing amount provider gives size 0, and a missing NBT provider gives null NBT. In packets, the
 * fluid provider is written first, then a presence flag and the amount provider, then a presence
 * flag and the NBT provider. readPacketData consumes the fields in exactly that order.
 */
package com.ixnotec.vlibmc.dataregistry.provider.stack;

import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.DeserializerUtil;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.ProviderDeserializerRegistry;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3611;

public class FluidStackProvider extends Provider<IFluidStack> {

	private Provider<class_3611> fluid;
	private Provider<Integer> stackSize;
	private Provider<class_2487> nbt;

	/**
	 * Fluid must be non-null, since both request and writePacketData call it directly; stackSize
	 * and nbt may be null.
	 */
	public FluidStackProvider(Provider<class_3611> fluid, Provider<Integer> stackSize, Provider<class_2487> nbt) {
		super();
		this.fluid = fluid;
		this.stackSize = stackSize;
		this.nbt = nbt;
	}

	/**
	 * Chains to the full constructor with no NBT provider.
	 */
	public FluidStackProvider(Provider<class_3611> fluid, Provider<Integer> stackSize) {
		this(fluid, stackSize, null);
	}

	/**
	 * Chains with neither an amount nor an NBT provider, so request uses size 0.
	 */
	public FluidStackProvider(Provider<class_3611> fluid) {
		this(fluid, null, null);
	}

	@Override
	public IFluidStack request(ConditionContainerProvider dataContainer) {
		class_3611 fluidType = this.fluid.request(dataContainer);
		// With no stackSize provider the amount is 0. ItemStackProvider uses 1 in the same case.
		Integer size = 0;
		if (this.stackSize != null) {
			size = this.stackSize.request(dataContainer);
		}

		class_2487 nbt = null;
		if (this.nbt != null) {
			nbt = this.nbt.request(dataContainer);
		}
		return VLibMC.getFluidContainerUtil().createFluidStack(fluidType, size, nbt);
	}

	@Override
	public void writePacketData(class_2540 buffer) {
		//initialize the registry instance
		ProviderDeserializerRegistry.getInstance();
		//write the sub providers, the optional ones behind a presence flag
		this.fluid.writePacketData(buffer);
		// The flag lets the reader know whether a sub-provider follows. Without it, readPacketData
		// could not tell the amount bytes from the NBT bytes.
		buffer.writeBoolean(this.stackSize != null);
		if (this.stackSize != null) this.stackSize.writePacketData(buffer);
		buffer.writeBoolean(this.nbt != null);
		if (this.nbt != null) this.nbt.writePacketData(buffer);

	}

	@Override
	public void readPacketData(class_2540 buffer) {
		// Obtains the registry before any sub-provider is read, as writePacketData does before
		// writing.
		ProviderDeserializerRegistry.getInstance();
		// Read without a flag because the writer always writes the fluid provider first.
		this.fluid = DeserializerUtil.readProviderFromPacket(buffer);
		boolean containsStackSize = buffer.readBoolean();
		if (containsStackSize) {
			this.stackSize = DeserializerUtil.readProviderFromPacket(buffer);
		}
		// Read only after the optional amount provider has been consumed, matching the write
		// order.
		boolean containsNBT = buffer.readBoolean();
		if (containsNBT) {
			this.nbt = DeserializerUtil.readProviderFromPacket(buffer);
		}
	}
}
