// Stand-in for Minecraft's BlockAndTintGetter: what a block's tint is read from.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
