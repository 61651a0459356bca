/*
 * Declares a tank measured in doubles, with its current and remaining level, and fill and drain
 * calls that take a fluid, a double amount and a simulate-or-execute action.
 */
package com.ixnotec.vlib.modloader.fluid;

import net.minecraft.fluid.Fluid;
import net.minecraftforge.fluids.capability.IFluidHandler;

public interface IPreciseFluidTank {

    double getLevel();

    double getRemainingLevel();

    double fill(Fluid fluid, double amount, IFluidHandler.FluidAction action);

    double drain(Fluid fluid, double amount, IFluidHandler.FluidAction action);

}
