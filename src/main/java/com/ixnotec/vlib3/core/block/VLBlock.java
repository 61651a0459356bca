/*
 * An abstract base for blocks that register their own inventory model and lazily build a
 * VLItemBlock as their item form. That item form takes tooltips from the block. Subclasses still
 * supply the namespace, tooltip and rarity methods.
 */
package com.ixnotec.vlib3.core.block;

import com.ixnotec.vlib3.core.IModNamespace;
import com.ixnotec.vlib3.core.base.IProvideRarity;
import com.ixnotec.vlib3.core.base.IProvideTooltip;
import com.ixnotec.vlib3.core.base.IRegisterModel;
import com.ixnotec.vlib3.core.item.VLItemBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;

public abstract class VLBlock extends Block implements IModNamespace, IRegisterModel, IRegisterItemBlock, IProvideTooltip, IProvideRarity {

	protected VLItemBlock itemBlock;
	protected boolean playerBreakOnly = false;
	
	public VLBlock(Material materialIn) {
		super(materialIn);
	}
	
	@Override
	public void registerModel(ModelRegistryEvent event) {
		// Maps metadata 0 of the block's item to the inventory variant of the block's registry
		// name.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(this), 0, new ModelResourceLocation(this.getRegistryName(), "inventory"));
	}
	
	@Override
	public ItemBlock getItemBlock() {
		if (this.itemBlock == null) {
			this.itemBlock = new VLItemBlock(this);
		}
		// Rarity is copied on every call, read with the empty stack, so a later change in
		// getRarity still reaches the cached item form.
		this.itemBlock.setRarity(this.getRarity(ItemStack.field_190927_a));
		return this.itemBlock;
	}

}
