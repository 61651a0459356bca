// Stand-in for Minecraft's FeatureFlagSet: the experimental features a world has on. The stand-in game has none.
package net.minecraft.world.flag;

public class FeatureFlagSet {
}
