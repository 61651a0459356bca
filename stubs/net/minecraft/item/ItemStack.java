// Stand-in for Minecraft 1.12's net.minecraft.item.ItemStack (MCP names): an item, a count and a metadata; no tag.
package net.minecraft.item;

import net.minecraft.block.Block;

public final class ItemStack {

	/** The empty stack. */
	public static final ItemStack field_190927_a = new ItemStack((Item) null, 0, 0);

	private final Item item;
	private final int count;
	private final int meta;

	public ItemStack(Item item) {
		this(item, 1, 0);
	}

	public ItemStack(Block block, int count, int meta) {
		this(Item.func_150898_a(block), count, meta);
	}

	public ItemStack(Item item, int count, int meta) {
		this.item = item;
		this.count = count;
		this.meta = meta;
	}

	/** The item. */
	public Item func_77973_b() {
		return item;
	}

	/** The metadata. */
	public int func_77960_j() {
		return meta;
	}

	/** True for the empty stack, a stack without item, or one of no items. */
	public boolean func_190926_b() {
		return this == field_190927_a || item == null || count <= 0;
	}

	/** A copy. */
	public ItemStack func_77946_l() {
		if (func_190926_b()) {
			return field_190927_a;
		}
		return new ItemStack(item, count, meta);
	}

	/** Whether the item has sub-items. */
	public boolean func_77981_g() {
		return item.func_77614_k();
	}

	/** Same item and metadata. */
	public static boolean func_179545_c(ItemStack a, ItemStack b) {
		if (a == b) {
			return true;
		}
		return !a.func_190926_b() && !b.func_190926_b() && a.item == b.item && a.meta == b.meta;
	}

	/** Same tags: stacks here carry none, so two empty or two filled stacks match. */
	public static boolean func_77970_a(ItemStack a, ItemStack b) {
		return a.func_190926_b() == b.func_190926_b();
	}
}
