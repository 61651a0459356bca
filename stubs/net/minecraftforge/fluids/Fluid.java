// Stand-in for Forge 1.12's net.minecraftforge.fluids.Fluid: a named fluid type.
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid {

	protected final String fluidName;

	public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
		this.fluidName = fluidName;
	}

	public final String getName() {
		return fluidName;
	}
}
