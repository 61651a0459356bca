/*
 * Creates Forge-backed fluid stacks for the shared fluid container interface, either directly or
 * by reading one from a network buffer. ForgeFluidStack extends Forge's FluidStack, so one object
 * serves both the Forge and the shared API. A single shared EMPTY instance stands for an absent
 * stack, and stack equality compares the fluid and the NBT tag but not the amount.
 */
package com.ixnotec.vlibforge.util;

import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.container.fluid.IFluidContainerUtil;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class ForgeFluidUtil implements IFluidContainerUtil {

	@Override
	public IFluidStack createFluidStack(Fluid fluid, int amount) {
		return new ForgeFluidStack(fluid, amount);
	}

	@Override
	public IFluidStack createFluidStack(Fluid fluid, int amount, CompoundTag tag) {
		return new ForgeFluidStack(fluid, amount, tag);
	}

	@Override
	public IFluidStack readFromPacket(FriendlyByteBuf buf) {
		// Read the flag first. When it is false, nothing more is read and the shared empty stack is
		// returned.
		boolean present = buf.readBoolean();
		if (present) {
			// After a true flag, the fluid id, the amount and the tag are read in that order, so
			// the writer must write them in the same order.
			Fluid f = RegistryUtil.getFluidFromID(new VLID(buf.m_130277_()));
			int amount = buf.m_130242_();
			CompoundTag tag = buf.m_130260_();
			return new ForgeFluidStack(f, amount, tag);
		} else {
			return ForgeFluidUtil.ForgeFluidStack.EMPTY;
		}
	}

	@Override
	public IFluidStack getEmptyStack() {
		return ForgeFluidUtil.ForgeFluidStack.EMPTY;
	}

	public static class ForgeFluidStack extends FluidStack implements IFluidStack {

		/**
		 * Built from Forge's empty stack with amount 0 and shared by readFromPacket and
		 * getEmptyStack, so a change to it shows up in both.
		 */
		private static final ForgeFluidStack EMPTY = new ForgeFluidStack(FluidStack.EMPTY, 0);

		public ForgeFluidStack(Fluid fluid, int amount) {
			super(fluid, amount);
		}

		public ForgeFluidStack(Fluid fluid, int amount, CompoundTag nbt) {
			super(fluid, amount, nbt);
		}

		public ForgeFluidStack(FluidStack stack, int amount) {
			super(stack, amount);
		}

		@Override
		public boolean isFluidEqual(IFluidStack other) {
			// Fluids are compared by reference, then the tags through isFluidTagEqual.
			return this.getFluid() == other.getFluid() && this.isFluidTagEqual(other);
		}

		@Override
		public boolean isFluidTagEqual(IFluidStack other) {
			// Two null tags count as equal, one null and one present as different, and otherwise
			// equals decides; for example, a null tag against an empty CompoundTag gives false.
			return super.getTag() == null ? other.getTag() == null
					: other.getTag() == null ? false : super.getTag().equals(other.getTag());
		}

		@Override
		public IFluidStack copyStack() {
			// The copy keeps this stack's amount because it is passed again to the copying
			// constructor.
			return new ForgeFluidStack(this.copy(), this.getAmount());
		}

	}

}
