/*
 * Reports a tank's stored fluid, its capacity and the stored amount.
 */
package com.ixnotec.vlibmc.world.container.fluid;

import net.minecraft.world.level.material.Fluid;

public interface IFluidTank {

	public Fluid getStoredFluid();

	public int getCapacity();

	public int getStored();
}
