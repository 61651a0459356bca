// Stand-in for Forge's net.minecraftforge.fluids.FluidStack (same name in 1.12 and later Forge): a fluid and an amount.
package net.minecraftforge.fluids;

public class FluidStack {

	/** The 1.12 form, a Forge fluid and an amount in millibuckets; nothing reads a 1.12 stack's contents, so none are kept. */
	public FluidStack(Fluid fluid, int amount) {
	}
}
