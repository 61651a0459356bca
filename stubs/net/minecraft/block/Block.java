// Stand-in for Minecraft 1.12's net.minecraft.block.Block (MCP names): a block type.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;

public class Block {

	/** The block registry: an unknown id gives air, as in the game. */
	public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<>(new ResourceLocation("air"));

	static {
		field_149771_c.func_82595_a(new ResourceLocation("air"), new Block().setRegistryName("air"));
	}

	private ResourceLocation registryName;

	public Block setRegistryName(String name) {
		this.registryName = new ResourceLocation(name);
		return this;
	}

	public ResourceLocation getRegistryName() {
		return registryName;
	}

	/** The block an item places, or null (the game gives air). */
	public static Block func_149634_a(Item item) {
		return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : null;
	}

	/** The state stored under the metadata; a block without states has one. */
	public IBlockState func_176203_a(int meta) {
		return () -> this;
	}
}
