/*
 * An abstract base for items that name themselves from their mod namespace, register one inventory
 * model and build tooltips in layers. func_77624_a adds the addTooltip lines first. Only when
 * hasShiftTooltip is true does it then add either a shift hint or the shift lines, depending on
 * the shift key. Rarity is a stored field that starts as COMMON and is returned for any stack.
 */
package com.ixnotec.vlib3.core.item;

import com.ixnotec.vlib.lib.sys.init.client.IRegisterModels;
import com.ixnotec.vlib3.core.IModNamespace;
import com.ixnotec.vlib3.core.base.IProvideRarity;
import com.ixnotec.vlib3.core.base.IProvideTooltip;
import com.ixnotec.vlib3.core.util.client.InfoUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class VLItem extends Item implements IModNamespace, IRegisterModels, IProvideTooltip, IProvideRarity {

	protected EnumRarity rarity = EnumRarity.COMMON;
	
	public VLItem(String name) {
		super();
		// getModNamespace runs inside the constructor, before subclass fields are initialised, so
		// an override must not depend on its own instance fields.
		this.setRegistryName(this.getModNamespace(), name);
		// Builds the dotted name from namespace and name, so namespace vl and name gem give
		// vl.gem.
		this.func_77655_b(this.getModNamespace() + "." + name);
	}
	
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(this.getRegistryName(), "inventory"));
	}
	
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		this.addTooltip(stack, worldIn, tooltip, flagIn);
		if(this.hasShiftTooltip()) {
			// The hint line appears only while shift is up and InfoUtil.ENABLE_SHIFT_INFORMATION
			// is true.
			if (InfoUtil.ENABLE_SHIFT_INFORMATION && !InfoUtil.isShiftDown()) {
				tooltip.add(InfoUtil.shiftForInfo());
			}
			// Shift is checked separately here, so holding shift shows the extra lines whatever
			// ENABLE_SHIFT_INFORMATION holds.
			if (InfoUtil.isShiftDown()) {
				this.addShiftTooltip(stack, worldIn, tooltip, flagIn);
			}
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean hasShiftTooltip() {
		// Off by default, so addShiftTooltip is reached only when a subclass overrides this.
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void addShiftTooltip(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void addTooltip(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
	}
	
	@Override
	public void setRarity(EnumRarity rarity) {
		this.rarity = rarity;
	}
	
	@Override
	public EnumRarity func_77613_e(ItemStack stack) {
		return this.rarity;
	}

}
