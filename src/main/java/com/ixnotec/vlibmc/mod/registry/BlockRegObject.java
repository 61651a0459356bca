/*
 * Holds a lazily built block together with the single item registration object linked to it;
 * registrySetup builds the block and returns itself typed as BlockRegObject.
 */
package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class BlockRegObject<BLOCK extends Block> extends RegObject<BLOCK> {

	protected volatile RegObject<? extends BlockItem> itemBlock;

	public BlockRegObject(VLID vlid, Provider<BLOCK> blockProvider, Provider<Boolean> checkIfCanSetup) {
		super(vlid, blockProvider, checkIfCanSetup);
	}

	public BlockRegObject(VLID vlid, Provider<BLOCK> blockProvider) {
		super(vlid, blockProvider);
	}

	/**
	 * A second call throws, so the first link stays; passing null leaves it unset, so a later call
	 * can still link one.
	 */
	public void setItemBlock(RegObject<? extends BlockItem> ro) {
		if (this.itemBlock != null) {
			throw new RuntimeException("Cannot set BlockItem RegObject of BlockRegObject because its already set.");
		}
		this.itemBlock = ro;
	}

	@Override
	public BlockRegObject<BLOCK> registrySetup() {
		this.setup();
		return this;
	}

	public RegObject<? extends BlockItem> getItemObject() {
		return this.itemBlock;
	}

}
