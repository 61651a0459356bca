package com.ixnotec.vlib.lib.fluid;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * Forge fluid tank subclass whose three constructors only forward to the parent: capacity alone, a
 * starting fluid stack, or a fluid with an amount.
 */
public class VLFluidTank extends FluidTank {

	public VLFluidTank(int capacity) {
		super(capacity);
	}

	public VLFluidTank(FluidStack fluidStack, int capacity) {
		super(fluidStack, capacity);
	}

	public VLFluidTank(Fluid fluid, int amount, int capacity) {
		super(fluid, amount, capacity);
	}

}
