/*
 * Lets a block hand its placement direction to its tile entity.
 */
package com.ixnotec.vlib.lib.block.facing.te;

import net.minecraft.util.EnumFacing;

public interface IFacingTile {

	public void setFacing(EnumFacing facing);
	
}
