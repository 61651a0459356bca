// Stand-in for Minecraft 1.12's net.minecraft.client.renderer.color.IBlockColor (MCP names): a block tint handler.
package net.minecraft.client.renderer.color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockColor {

	/** The tint of the state at the position. */
	int func_186720_a(IBlockState state, IBlockAccess world, BlockPos pos, int tintIndex);
}
