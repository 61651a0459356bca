package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Provides easier wrapping of adding objects to the game registry
 */
public interface IRegistryUtil {

	/*
	 * TileEntityType
	 */

	/**
	 * Creates and builds a BlockEntityType from the given info
	 * @param entityId The ModLocation of the TileEntityType we need built
	 * @param tileEntity The tile entity instance of the TileEntityType we need built
	 * @param blocks Varargs of the list of blocks this TileEntityType is used for
	 */
	@SuppressWarnings("unchecked")
	public <E extends BlockEntity, T extends BlockEntityType<E>, B extends Block> T createEntityType(VLID entityId, IRegistryUtil.BlockEntityBuilder<E> tileEntity, B... blocks);

	/**
	 * Factory the game calls to create a block entity whenever one is placed or loaded.
	 */
	@FunctionalInterface
	public interface BlockEntityBuilder<T extends BlockEntity> {
		/**
		 * Receives the block's position and current state, and must return a new instance on each
		 * call.
		 */
		public T create(BlockPos blockPos, BlockState state);
	}


	/**
	 * Takes the extended supplier, so the menu can read data sent along when it opens.
	 */
	public <T extends AbstractContainerMenu> MenuType<T> createMenuType(VLID containerLocation, MenuSupplierExtended<T> supplier);

	@FunctionalInterface
	public static interface MenuSupplierExtended<T extends AbstractContainerMenu> {
		/**
		 * The buffer carries extra data written when the menu was opened. A plain menu supplier
		 * would only get the id and the inventory.
		 */
		public T create(int containerId, Inventory playerInventory, FriendlyByteBuf friendlyByteBuf);
	}

	@FunctionalInterface
	public static interface MenuSupplierBlockEntity<T extends AbstractContainerMenu, E extends BlockEntity> {

		/**
		 * Variant that hands the menu the block entity directly instead of a buffer.
		 */
		public T create(int containerId, Inventory playerInventory, E blockEntity);
	}

	<T extends ItemLike> void setFuelValue(T item, int burnTime);
}
