// Stand-in for Minecraft's PlacedFeature: a configured feature with where it is placed. No world is generated here.
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
