/*
 * A single-variant block built from a ResourceInfo: its material, name and tint come from that
 * info, and an ore-dictionary type supplies the name prefix. For example, name "copper" with
 * prefix "block" gives the registry name "copper_block", and the ore name is "block" followed by
 * StringHelper.toTitleCase("copper"). The constructor registers the block and its item. Ore
 * registration is a separate call and only happens when the flag was set. The block is its own
 * tint handler, so it returns the info's color no matter the state, position or layer.
 */
package com.ixnotec.valkyrielib.block;

import com.ixnotec.valkyrielib.item.VLItemBlockResourceColoredOD;
import com.ixnotec.valkyrielib.resourceinfo.EnumOreDictType;
import com.ixnotec.valkyrielib.resourceinfo.ResourceInfo;
import com.ixnotec.valkyrielib.util.helpers.StringHelper;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Resource Colored block, one ore dict entry
 */
public class VLBlockResourceColoredOD extends VLBlock implements IBlockColor{

	private String blockName;
	private String oreDictName;
	private String modBase;
	private ResourceInfo info;
	private boolean oreDict; // register with ore dict
	
	public VLBlockResourceColoredOD(String modID, CreativeTabs tab, ResourceInfo info, EnumOreDictType type, float hardness, float resistance, boolean oreDict) {
		// info is dereferenced here, before any field is set, so a null info fails at once.
		super(info.getMaterial(), tab);
		this.blockName = info.getName()+"_"+type.getPrefix();
		this.modBase = modID;
		this.oreDictName = type.getPrefix()+StringHelper.toTitleCase(info.getName());
		this.oreDict = oreDict;
		this.func_149663_c(modID+"." +this.blockName);
		this.setRegistryName(this.blockName);
		this.func_149711_c(hardness);
		this.func_149752_b(resistance);
		this.info = info;
		this.register();
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
        // Renders in the cutout layer, so fully transparent texels are not drawn.
        return BlockRenderLayer.CUTOUT;
    }
	
	/**
	 * Not called by the constructor; it builds the stack from the block, so it belongs after
	 * register() has added the item.
	 */
	public void registerOre() {
		if(this.oreDict) {
			OreDictionary.registerOre(this.oreDictName, new ItemStack(this));
		}
	}
	
	@Override
	public void register() {
		GameRegistry.register(this);
		// Registering the item under the block's registry name ties the two together, and later
		// Item.func_150898_a(this) lookups depend on this.
		GameRegistry.register(new VLItemBlockResourceColoredOD(this), this.getRegistryName());
	}
	
	@Override
	public void initModel() {
		// Only damage 0 gets a model, the inventory variant.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(this), 0, new ModelResourceLocation(getRegistryName(), "inventory"));
	}
	
	public void initColor() {
		// Registers this block as its own color handler; the cast expects the
		// VLItemBlockResourceColoredOD registered in register().
		Minecraft.func_71410_x().func_184125_al().func_186722_a(this, new Block[]{ this });
		((VLItemBlockResourceColoredOD) Item.func_150898_a(this)).initColor();
    }
	
	@Override
	public int func_186720_a(IBlockState state, IBlockAccess worldIn, BlockPos pos, int tintIndex) {
		// Same color for every tintIndex and position.
		return this.getColor();
	}
	
	public int getColor() {
		return this.info.getColor();
	}

}
