package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.datapack.IReloadListener;
import com.ixnotec.vlibmc.mod.base.CreativeTabRegistry;
import com.ixnotec.vlibmc.mod.base.IRegisterCreativeTabs;
import com.ixnotec.vlibmc.ui.VLMenuType;
import com.ixnotec.vlibmc.ui.menu.IVLBEContainerMenu;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.item.base.ItemProps;
import com.ixnotec.vlibmc.world.level.block.base.IVLBlock;
import com.ixnotec.vlibmc.world.level.blockentity.base.IBlockEntityTick;
import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLBlockEntityType;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLTickingBlockEntityType;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.material.Fluid;

/**
 * Registers common assets.
 *
 */
public interface ICommonAssetRegistry extends IRegisterCreativeTabs{

	/**
	 * This is the creative tab registry that will be used if you call this methods.
	 * This is not common, so use with consideration.
	 */
	public static final CreativeTabRegistry GLOBAL_TAB_REGISTRY = new CreativeTabRegistry();

	/*
	 * Block Registration
	 */

	/**
	 * Registers the given block object with its default item block object
	 * @param blockLocation
	 * @param blockObject
	 */
	public <T extends Block & IVLBlock> BlockRegObject<T> regBlock(@NotNull VLID blockLocation, @NotNull Provider<T> blockObject);

	/**
	 * Registers the given block object with its default item block object
	 * @param blockLocation
	 * @param blockObject
	 */
	public <T extends Block & IVLBlock> BlockRegObject<T> regBlock(@NotNull VLID blockLocation, @NotNull Provider<T> blockObject, @NotNull ItemProps itemProps);

	/**
	 * Registers the given block object with its item block
	 * Convience method
	 * @param <T> type of blockObject
	 * @param blockLocation
	 * @param blockObject
	 * @param item
	 */
	public <T extends Block & IVLBlock> BlockRegObject<T> regBlock(@NotNull VLID blockLocation, @NotNull Provider<T> blockObject, @NotNull Provider<BlockItem> item);

	/**
	 * Builds a BlockEntityType
	 * @param blockEntityLocation
	 * @param entity
	 * @param blocks
	 */
	public <T extends BlockEntity & IVLBlockEntity> VLBlockEntityType<T> regBlockEntityType(@NotNull VLID blockEntityLocation, @NotNull IRegistryUtil.BlockEntityBuilder<T> entity, @NotNull RegObject<? extends Block>... blocks);

	/**
	 * Registers a Ticking Block Entity
	 * @param blockEntityLocation
	 * @param builder
	 * @param blocks
	 * @return
	 */
	public <T extends BlockEntity & IVLBlockEntity & IBlockEntityTick<? super T>> VLTickingBlockEntityType<T> regTickingBlockEntityType(@NotNull VLID blockEntityLocation, @NotNull  IRegistryUtil.BlockEntityBuilder<T> builder, @NotNull RegObject<? extends Block>... blocks);


	/*
	 * Item Registration
	 */

	/**
	 * Registers the given item and returns a regobject for it
	 * @param itemLocation the item's modLocation
	 * @param itemProvider the item provider object
	 * @return RegObject of the item provider object
	 */
	public <T extends Item> RegObject<T> regItem(@NotNull VLID itemLocation, @NotNull Provider<T> itemProvider);

	/**
	 * Returns a deferred RegObject like the other registration methods, so the fluid must not be
	 * read before setup.
	 */
	public <T extends Fluid> RegObject<T> regFluid(@NotNull VLID location, Provider<T> fluidProvider);

	/*
	 * IReloadListener Registration
	 */

	/**
	 * Registers this IReloadListener to the current Reload Listener.
	 * @param listener the IReloadListener instance
	 */
	public <T extends IReloadListener> void regReloadListener(@NotNull T listener);

	/**
	 * Utility method that helps separate Deserializers from IReloadListeners
	 * @param listener
	 */
	public default <T extends IReloadListener> void regDeserializer(@NotNull T listener) {
		// Adds no behaviour beyond regReloadListener. A deserializer is registered and reloaded
		// like any other listener, so ordering against other listeners follows the same rules.
		this.regReloadListener(listener);
	}



	/*
	 * Feature and Structure
	 */

	public <T extends ConfiguredFeature<? extends FeatureConfiguration, ?>> HolderRegObject<T> regConfiguredFeature(@NotNull VLID location, @NotNull Provider<T> feature);

	/**
	 * Returns a HolderRegObject so callers can reach the registry Holder as well as the deferred
	 * object itself. Features that refer to each other can then go through the holder.
	 */
	public <T extends PlacedFeature> HolderRegObject<T> regPlacedFeature(@NotNull VLID location, @NotNull Provider<T> feature);

	/*
	 * Containers
	 */

	public <C extends AbstractContainerMenu & IVLBEContainerMenu > VLMenuType<C> regMenuType(@NotNull VLID location, IRegistryUtil.MenuSupplierExtended<C> menuSupplier);

	/*
	 * Global Creative Tab
	 */

	/**
	 * A tab that is expected to be seen globally
	 * @param location
	 * @param title
	 * @param creativeTabIconProvider
	 */
	public default void createGlobalCreativeTab(VLID location, Component title, Provider<ItemStack> creativeTabIconProvider) {
		// Every implementation writes to the same static GLOBAL_TAB_REGISTRY, so tabs created
		// through any registry instance end up in one shared registry rather than one per mod.
		GLOBAL_TAB_REGISTRY.createCreativeTab(location, title, creativeTabIconProvider);
	}
}
