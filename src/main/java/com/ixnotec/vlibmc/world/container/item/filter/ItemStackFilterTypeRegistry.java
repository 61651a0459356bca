/*
 * Single shared registry of item stack filter types, created when the class loads. Its private
 * constructor registers ItemFilter, passing ItemFilter's constructors as both factories.
 */
package com.ixnotec.vlibmc.world.container.item.filter;

import com.ixnotec.vlibmc.world.container.filter.AbstractFilterRegistry;

import net.minecraft.world.item.ItemStack;

public class ItemStackFilterTypeRegistry extends AbstractFilterRegistry<ItemStack> {

	private static ItemStackFilterTypeRegistry INSTANCE = new ItemStackFilterTypeRegistry();

	public static ItemStackFilterTypeRegistry get() {
		return INSTANCE;
	}

	private ItemStackFilterTypeRegistry() {
		this.reg(ItemFilter.class, ItemFilter::new, ItemFilter::new);
	}
}
