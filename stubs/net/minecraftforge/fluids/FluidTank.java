// Stand-in for Forge 1.12's net.minecraftforge.fluids.FluidTank: a stack of fluid and a capacity.
package net.minecraftforge.fluids;

public class FluidTank {

	protected FluidStack fluid;
	protected int capacity;

	public FluidTank(int capacity) {
		this(null, capacity);
	}

	public FluidTank(FluidStack fluidStack, int capacity) {
		this.fluid = fluidStack;
		this.capacity = capacity;
	}

	public FluidTank(Fluid fluid, int amount, int capacity) {
		this(new FluidStack(fluid, amount), capacity);
	}
}
