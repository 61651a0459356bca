/*
 * A client-only tooltip contract. addTooltip supplies the lines that always show, and
 * hasShiftTooltip decides whether addShiftTooltip's extra lines apply while shift is held.
 */
package com.ixnotec.vlib3.core.base;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IProvideTooltip {

	@SideOnly(Side.CLIENT)
	void addTooltip(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn);
	
	/**
	 * When this returns false, VLItem and VLItemBlock skip both the shift hint and the shift
	 * lines.
	 */
	@SideOnly(Side.CLIENT)
	boolean hasShiftTooltip();
	
	@SideOnly(Side.CLIENT)
	void addShiftTooltip(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn);
	
}
