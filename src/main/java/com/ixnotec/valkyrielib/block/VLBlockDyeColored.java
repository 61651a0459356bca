/*
 * A block whose single state property is a dye color, and that color's metadata value serves as
 * the block's meta, its item damage and its model variant. The constructor sets names, hardness
 * and resistance, makes white the default state and registers both the block and its item. On the
 * client, initColor must run after that registration because it reaches the item through the
 * block. Tinting reads the color back from the state's meta and returns the matching map color's
 * RGB value.
 */
package com.ixnotec.valkyrielib.block;

import com.ixnotec.valkyrielib.block.color.BColor;
import com.ixnotec.valkyrielib.block.color.IBlockColorable;
import com.ixnotec.valkyrielib.item.VLItemBlockDyeColored;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * You can color this with dye colors !
 */
public class VLBlockDyeColored extends VLBlock implements IBlockWithMeta, IBlockColorable {

    public static final PropertyEnum<EnumDyeColor> COLOR = PropertyEnum.func_177709_a("color", EnumDyeColor.class);
    private String blockName;
    private String modBase;
    
	public VLBlockDyeColored(String modBase, String blockName, Material mat, float hardness, float resistance, CreativeTabs tab) {
		super(mat, tab);
		this.blockName = blockName;
		this.modBase = modBase;
		this.setRegistryName(blockName);
        this.func_149663_c(modBase + "." + blockName);
        this.func_149711_c(hardness);
        this.func_149752_b(resistance);
        // Builds the default state from the container made in func_180661_e; without COLOR in that
        // container this lookup would fail.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(COLOR, EnumDyeColor.WHITE));
        
        // Runs last, after setRegistryName, because the item is registered under
        // getRegistryName().
        this.register();
        
	}
	
	@Override
	public void register() {
		GameRegistry.register(this);
		GameRegistry.register(new VLItemBlockDyeColored(this), this.getRegistryName());
	}
	
	@Override
	public void initModel() {
        // One model per dye: the stack damage equal to a dye's meta uses the variant named after
        // that dye, for example damage 0 uses the white variant.
        for (EnumDyeColor itemColor : EnumDyeColor.values()) {
            ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(this), itemColor.func_176765_a(), new ModelResourceLocation(getRegistryName(), (itemColor.func_176610_l())));
        }
    }
	
	@SideOnly(Side.CLIENT)
	public void initColor() {
		// Registers a BColor tint handler for this block, then the item's tint; the cast relies on
		// register() having paired this block with a VLItemBlockDyeColored.
		Minecraft.func_71410_x().func_184125_al().func_186722_a(new BColor(), new Block[]{ this });
		 ((VLItemBlockDyeColored) Item.func_150898_a(this)).initColor();
    }
	
	 public EnumDyeColor getDyeColor(IBlockState state) {
		 // Round trip: state to meta through func_176201_c, then meta back to the dye.
		 return EnumDyeColor.func_176764_b(this.func_176201_c(state));
	 }

	 /**
	  * Gives the color's meta, the same number used as stack damage in the creative list and
	  * models.
	  */
	 public int func_180651_a(IBlockState state) {
		 return state.func_177229_b(COLOR).func_176765_a();
	 }

	 @SideOnly(Side.CLIENT)
	 public void func_149666_a(Item itemIn, CreativeTabs tab, List<ItemStack> list) {
		 // Lists one stack per dye color, with the damage set to that dye's meta.
		 for (EnumDyeColor enumdyecolor : EnumDyeColor.values()) {
			 list.add(new ItemStack(itemIn, 1, enumdyecolor.func_176765_a()));
		 }
	 }

	 public MapColor func_180659_g(IBlockState state) {
		 return state.func_177229_b(COLOR).func_176768_e();
	 }
     
	 @Override
	 public IBlockState func_176203_a(int meta) {
		 return this.func_176223_P().func_177226_a(COLOR, EnumDyeColor.func_176764_b(meta));
	 }

	 @Override
	 public int func_176201_c(IBlockState state) {
		 // Inverse of func_176203_a; COLOR is the only property, so the meta is just the dye's
		 // value.
		 return (state.func_177229_b(COLOR)).func_176765_a();
	 }

	 protected BlockStateContainer func_180661_e() {
		 // COLOR must be in this container, or the state lookups at construction and in
		 // func_176203_a would fail.
		 return new BlockStateContainer(this, new IProperty[]{ COLOR });
	 }


	@Override
	public String getSpecialName(ItemStack stack) {
		return EnumDyeColor.func_176764_b(stack.func_77952_i()).func_176610_l();
	}


	@Override
	public IEnumBlockWithMeta getSubType(int i) {
		return null;
	}

	@Override
	public int getColor(IBlockState state, IBlockAccess worldIn, BlockPos pos, int tintIndex) {
		// Ignores tintIndex and position and reads the meta through the state's own block, so
		// every tint layer gets the same RGB.
		return EnumDyeColor.func_176764_b(state.func_177230_c().func_176201_c(state)).func_176768_e().field_76291_p;
	}
	
}
