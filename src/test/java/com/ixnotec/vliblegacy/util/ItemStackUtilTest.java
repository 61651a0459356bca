/*
 * Checks that the item stack of a block's ItemBlock converts back to a state of that same block.
 */
package com.ixnotec.vliblegacy.util;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

class ItemStackUtilTest {

	@Test
	void aBlocksItemStackGivesTheBlocksState() {
		Block block = new Block();
		// assertSame requires the very block instance, not just an equal one.
		assertSame(block, ItemStackUtil.itemStackToBlockState(new ItemStack(new ItemBlock(block), 1, 0)).func_177230_c());
	}
}
