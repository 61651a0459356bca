// Stand-in for Forge 1.12's net.minecraftforge.fluids.FluidRegistry: fluids by name.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public abstract class FluidRegistry {

	private static final Map<String, Fluid> FLUIDS = new HashMap<>();

	/** Registers the fluid under its name; false when the name is taken. */
	public static boolean registerFluid(Fluid fluid) {
		return FLUIDS.putIfAbsent(fluid.getName(), fluid) == null;
	}

	/** The fluid of the name, or null. */
	public static Fluid getFluid(String fluidName) {
		return FLUIDS.get(fluidName);
	}
}
