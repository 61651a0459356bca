// Stand-in for Forge's net.minecraftforge.fluids.capability.IFluidHandler (1.16 and later): only the nested action type is used.
package net.minecraftforge.fluids.capability;

public interface IFluidHandler {

	enum FluidAction {
	}
}
