// Stand-in for Minecraft's MaterialColor: a block's colour on maps.
package net.minecraft.world.level.material;

public class MaterialColor {
}
