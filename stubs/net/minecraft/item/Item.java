// Stand-in for Minecraft 1.12's net.minecraft.item.Item (MCP names, with Forge's registry name): an item type.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Item {

	/** The item registry. */
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();

	/** Each block's item form, filled as ItemBlocks are made. */
	static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

	private ResourceLocation registryName;
	/** Whether the metadata tells sub-items apart. */
	protected boolean field_77787_b;

	/** The item form of a block, or null. */
	public static Item func_150898_a(Block block) {
		return BLOCK_TO_ITEM.get(block);
	}

	public Item setRegistryName(String name) {
		this.registryName = new ResourceLocation(name);
		return this;
	}

	public ResourceLocation getRegistryName() {
		return registryName;
	}

	/** Whether the item has sub-items told apart by metadata. */
	public boolean func_77614_k() {
		return field_77787_b;
	}

	/** Adds this item's stacks shown in the tab; the search tab shows every item. */
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (tab == CreativeTabs.field_78027_g) {
			items.add(new ItemStack(this));
		}
	}

	/** Ticks a furnace burns this stack for; 0 when it is no fuel. */
	public int getItemBurnTime(ItemStack stack) {
		return 0;
	}
}
