/*
 * Static helpers that build item stacks from registry names, list stacks from the item registry,
 * turn stacks into block states, spawn stacks as item entities and push stacks into Forge item
 * handlers. No state is kept between calls.
 */
package com.ixnotec.vliblegacy.util;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

public class ItemStackUtil{
	
	
	/**
	 * Tries the item registry first, then the block registry; returns null when the id check fails
	 * or neither lookup matches.
	 */
	public static ItemStack getItemStack(String id, int meta) {
		if(net.minecraft.util.StringUtils.func_151246_b(id)) { return null; }
		Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(id));
		if(item != null) {
			return new ItemStack(item, 1, meta);
		} else {
			Block blk = Block.field_149771_c.func_82594_a(new ResourceLocation(id));
			// The name comparison rejects a block lookup that comes back registered under a name
			// other than the one requested.
			if(blk != null && new ResourceLocation(id).equals(blk.getRegistryName())) {
				return new ItemStack(blk, 1, meta);
			}
		}
		return null;
	}
	
	
	/**
	 * Every item in the registry that is an instance of clazz adds its stacks for the given tab to
	 * one shared list.
	 */
	public static List<ItemStack> getAllItemsByType(Class clazz){
		NonNullList<ItemStack> itms = NonNullList.func_191196_a();
		Item.field_150901_e.forEach((itm) -> {
			if (clazz.isInstance(itm)) {
				itm.func_150895_a(CreativeTabs.field_78027_g, itms);
			}
		});
		return itms;
	}

	
	public static List<ItemStack> getAllCombustableMaterials(){
		NonNullList<ItemStack> itms = NonNullList.func_191196_a();
		Item.field_150901_e.forEach((itm) -> {
			// A fresh list per item keeps its stacks apart, so only those passing the furnace
			// check are added to the result.
			NonNullList<ItemStack> temp = NonNullList.func_191196_a();
			itm.func_150895_a(CreativeTabs.field_78027_g, temp);
			temp.forEach((stack) -> {
				if(TileEntityFurnace.func_145954_b(stack)) {
					itms.add(stack); 
				}
			});
			
		});
		return itms;
	}
	
	public static List<ItemStack> getAllSubItems(ItemStack stack){
		NonNullList<ItemStack> itms = NonNullList.func_191196_a();
		
		Item itm = stack.func_77973_b();
		itm.func_150895_a(CreativeTabs.field_78027_g, itms);
		
		return itms;
	}
	
	public static ResourceLocation getResourceLocationFromStack(ItemStack stack) {
		return stack != null && stack.func_77973_b() != null ? stack.func_77973_b().getRegistryName() : null;
	}
	
	/**
	 * A null stack or item gives null; otherwise the block found for the item builds the state.
	 */
	public static IBlockState itemStackToBlockState(ItemStack stack) {
		if(stack != null) {
			if(stack.func_77973_b() != null) {
				Block blk = Block.func_149634_a(stack.func_77973_b());
				return blk.func_176203_a(stack.func_77960_j());
			}
		}
		return null;
	}
	
	public static void dropItemStack(ItemStack stack, BlockPos pos, World world) {
		if(stack != null) {
			// No half-block offset is added here, unlike the default placement in
			// dropItemStackIntoWorld.
			EntityItem ent = new EntityItem(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack.func_77946_l());
			world.func_72838_d(ent);
		}
	}
	
	
	/**
     * Drop the item at the x,y,z coord.
     *
     * @param stack the itemstack to drop
     * @param world The world
     * @param x X coord
     * @param y Y coord
     * @param z Z coord
     * @param randomDirection If true, drops with a random velocity
     */
	public static boolean dropItemStackIntoWorld(ItemStack stack, World world, double x, double y, double z, boolean randomDirection) {
        if(stack==null) {
            return false;
        }

        // The default offsets put the entity at the horizontal centre of the block whose corner is
        // x,z.
        float offsetX = 0.5F;
        float offsetY = 0.0F;
        float offsetZ = 0.5F;
        
        if (randomDirection)
        {
            // Each offset is 0.8 times a float in [0,1) plus 0.1, so it lands in [0.1,0.9); a
            // sample of 0.5 gives 0.5.
            offsetX = 0.8F * world.field_73012_v.nextFloat() + 0.1F;
            offsetY = 0.8F * world.field_73012_v.nextFloat() + 0.1F;
            offsetZ = 0.8F * world.field_73012_v.nextFloat() + 0.1F;
        }
        
        EntityItem localEntityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, stack.func_77946_l());
        
        if (randomDirection)
        {
            // Gaussian samples scaled by 0.05 give a small spread, and the second component gets
            // an extra 0.2.
            localEntityItem.field_70159_w = (float)world.field_73012_v.nextGaussian() * 0.05F;
            localEntityItem.field_70181_x = (float)world.field_73012_v.nextGaussian() * 0.05F + 0.2F;
            localEntityItem.field_70179_y = (float)world.field_73012_v.nextGaussian() * 0.05F;
        }else {
            // Without randomness only the second component is nonzero, and it is a small negative
            // value.
            localEntityItem.field_70181_x = -0.05000000074505806D;
            localEntityItem.field_70159_w = 0.0D;
            localEntityItem.field_70179_y = 0.0D;
        }
        
        
        world.func_72838_d(localEntityItem);
        return true;
    }
	
	/**
	 * Offers the remainder to each slot in order, stopping early once nothing remains. insertItem
	 * returns what each slot left over. With simulate true the handler is unchanged, so the result
	 * predicts the leftover.
	 */
	public static ItemStack transferStack(IItemHandler destination, ItemStack stack, boolean simulate) {
		ItemStack rem = stack.func_77946_l();
		int i = 0;
		while(i < destination.getSlots()) {
			if(rem.func_190926_b()) {
				break;
			}
			rem = destination.insertItem(i, rem, simulate);
			i++;
		}
		return rem.func_190926_b() ? ItemStack.field_190927_a : rem;
	}
	
	
}
