// Stand-in for Minecraft's FluidState: the state of a fluid in the world; named by the data code, no member of it is called.
package net.minecraft.world.level.material;

public class FluidState {
}
