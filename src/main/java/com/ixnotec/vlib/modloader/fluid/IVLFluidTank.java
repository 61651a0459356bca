package com.ixnotec.vlib.modloader.fluid;

import com.ixnotec.vlib.core.io.nbt.INBTSerializer;

import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Fluid tank combining the Forge fluid handler, the Forge fluid tank and NBT serialization.
 */
public interface IVLFluidTank extends IFluidHandler, IFluidTank, INBTSerializer {

}
