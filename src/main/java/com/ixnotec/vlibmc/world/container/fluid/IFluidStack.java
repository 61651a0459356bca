/*
 * Describes a fluid stack as a Fluid, an int amount and a tag, with equality checks for fluid and
 * for tag kept apart from copyStack.
 */
package com.ixnotec.vlibmc.world.container.fluid;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.material.Fluid;

public interface IFluidStack {

	public void setTag(CompoundTag fluidTag);

	public Fluid getFluid();

	public int getAmount();

	public CompoundTag getTag();

	public boolean isEmpty();

	public boolean isFluidEqual(IFluidStack other);

	public boolean isFluidTagEqual(IFluidStack other);

	public IFluidStack copyStack();

}
