// Stand-in for Minecraft's DimensionType: the kind of a dimension; levels of the same dimension share one.
package net.minecraft.world.level.dimension;

public class DimensionType {
}
