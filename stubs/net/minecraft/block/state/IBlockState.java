// Stand-in for Minecraft 1.12's net.minecraft.block.state.IBlockState (MCP names): a block's state.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {

	/** The block. */
	Block func_177230_c();
}
