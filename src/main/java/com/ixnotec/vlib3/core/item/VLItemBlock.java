/*
 * The item form of a block, carrying its own rarity and reusing the block's tooltips. When the
 * block implements IProvideTooltip, it is kept as the provider. func_77624_a then follows the same
 * order as VLItem: base lines first, then the shift hint or the shift lines. Rarity starts as
 * COMMON and VLBlock overwrites it through setRarity each time it hands out this item.
 */
package com.ixnotec.vlib3.core.item;

import com.ixnotec.vlib3.core.base.IProvideRarity;
import com.ixnotec.vlib3.core.base.IProvideTooltip;
import com.ixnotec.vlib3.core.util.client.InfoUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class VLItemBlock extends ItemBlock implements IProvideRarity {

	protected EnumRarity rarity = EnumRarity.COMMON;
	/**
	 * Stays null when the block does not implement IProvideTooltip.
	 */
	protected IProvideTooltip tooltipProvider;
	
	public VLItemBlock(Block block) {
		super(block);
		if (block instanceof IProvideTooltip) {
			this.tooltipProvider = (IProvideTooltip) block;
		}
	}
	
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		// Without a provider, this method adds no lines at all.
		if (tooltipProvider == null) return;
		this.tooltipProvider.addTooltip(stack, worldIn, tooltip, flagIn);
		if(this.tooltipProvider.hasShiftTooltip()) {
			if (InfoUtil.ENABLE_SHIFT_INFORMATION && !InfoUtil.isShiftDown()) {
				tooltip.add(InfoUtil.shiftForInfo());
			}
			if (InfoUtil.isShiftDown()) {
				this.tooltipProvider.addShiftTooltip(stack, worldIn, tooltip, flagIn);
			}
		}
	}
	
	@Override
	public void setRarity(EnumRarity rarity) {
		this.rarity = rarity;
	}
	
	/**
	 * Returns the stored rarity for any stack, whatever the stack argument holds.
	 */
	public EnumRarity func_77613_e(ItemStack stack) {
		return this.rarity;
	}
	
}
