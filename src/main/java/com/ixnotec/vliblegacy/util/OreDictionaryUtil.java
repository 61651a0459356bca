package com.ixnotec.vliblegacy.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.oredict.OreDictionary;

/**
 * @deprecated Use {@link OreDictionary} instead
 *
 */
@Deprecated
public class OreDictionaryUtil {
	
	/**
	 * Tool to find all minor ore iterations
	 * @param ore
	 * @return gets all subores including items with multiple subcategories if applicable
	 * @deprecated Use {@link OreDictionary#getOres(String)} instead.
	 */
	@Deprecated
	public static NonNullList<ItemStack> getAllSubOres(String ore){
		NonNullList<ItemStack> rtrn = NonNullList.func_191196_a();
		for(ItemStack itemStack : OreDictionary.getOres(ore, false)){
			if(itemStack.func_77960_j()==OreDictionary.WILDCARD_VALUE){
				final NonNullList<ItemStack> items = NonNullList.func_191196_a();
				if(itemStack.func_77981_g())
					itemStack.func_77973_b().func_150895_a(CreativeTabs.field_78027_g, items);
				if(items.isEmpty()){
					items.add(new ItemStack(itemStack.func_77973_b(), 1, 0));
				}
				for(final ItemStack ist : items){
					addIfAbsent(rtrn, ist);
				}
			}
			else{
				addIfAbsent(rtrn, itemStack.func_77946_l());
			}
		}
		return rtrn;
	}
	
	private static void addIfAbsent(NonNullList<ItemStack> list, ItemStack stack) {
		for(final ItemStack other : list){
			if(ItemStack.func_179545_c(other, stack) && ItemStack.func_77970_a(other, stack)){
				return;
			}
		}
		list.add(stack);
	}
	
	/**
	 * Finds all possible items that start with a certain prefix.
	 * @param prefix
	 * @return stacks that contain the prefix
	 * @deprecated Use {@link OreDictionary#getOreNames()} to get names and skim through them.
	 */
	@Deprecated
	public static NonNullList<ItemStack> getAllWithPrefix(String prefix){
		NonNullList<ItemStack> rtrn = NonNullList.func_191196_a();
		String[] ores = OreDictionary.getOreNames();
		List<String> awp = new ArrayList<String>();
		for(String string : ores){
			if(string.startsWith(prefix)){
				awp.add(string);
			}
		}
		for(String string : awp){
			rtrn.addAll(getAllSubOres(string));
		}
		return rtrn;
	}

	
	
}
