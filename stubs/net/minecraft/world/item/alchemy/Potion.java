// Stand-in for Minecraft's Potion. The stand-in potion registry is empty until something registers one.
package net.minecraft.world.item.alchemy;

public class Potion {
}
