/*
 * Registers blocks with their items, block entity types, items, fluids, world features and menu
 * types through Fabric. Each is wrapped in a library registry object that is returned to the
 * caller. Every regBlock overload also registers a block item under the same id. Creative tabs are
 * kept in a per-instance concurrent map: createCreativeTab must come before addToTab for that id,
 * and fabricSetupCreativeTabs then sets up each collected tab.
 */
package com.ixnotec.vlibfabric.registry;

import com.google.common.collect.Maps;
import com.mojang.serialization.Lifecycle;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibfabric.mod.FabricCreativeTab;
import com.ixnotec.vlibmc.io.datapack.IReloadListener;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.mod.registry.HolderRegObject;
import com.ixnotec.vlibmc.mod.registry.ICommonAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.IRegistryUtil;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.ui.VLMenuType;
import com.ixnotec.vlibmc.ui.menu.IVLBEContainerMenu;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.item.VLBlockItem;
import com.ixnotec.vlibmc.world.item.base.ItemProps;
import com.ixnotec.vlibmc.world.item.colored.VLBlockItemColored;
import com.ixnotec.vlibmc.world.level.block.base.IProvideBlockProps;
import com.ixnotec.vlibmc.world.level.block.base.IProvideCustomBlockItem;
import com.ixnotec.vlibmc.world.level.block.base.IVLBlock;
import com.ixnotec.vlibmc.world.level.block.base.color.IProvideBlockColor;
import com.ixnotec.vlibmc.world.level.blockentity.base.IBlockEntityTick;
import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLBlockEntityType;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLTickingBlockEntityType;

import java.util.concurrent.ConcurrentMap;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.WritableRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.PackType;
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

public final class FabricCommonRegistry implements ICommonAssetRegistry {

	/**
	 * Shared instance. The tab map belongs to each instance, so tabs made on another instance are
	 * not set up by REG.fabricSetupCreativeTabs.
	 */
	public static final FabricCommonRegistry REG = new FabricCommonRegistry();

	@Override
	public <T extends Block & IVLBlock> BlockRegObject<T> regBlock(VLID id, Provider<T> builder) {
		// The block's supplier builds the block with builder.request() and registers it under id.
		// bo is set up before regItem runs, because the item provider below reads bo.get().
		BlockRegObject<T> bo = new BlockRegObject<>(id, () -> Registry.method_10230(BuiltInRegistries.field_41175, id, builder.request())).registrySetup();
		bo.setItemBlock(regItem(id, () -> {
			T blk = bo.get();
			// A custom block item wins. A block that implements both IProvideCustomBlockItem and
			// IProvideBlockColor gets its own createBlockItem result, not the colored item.
			if (blk instanceof IProvideCustomBlockItem) {
				return ((IProvideCustomBlockItem) blk).createBlockItem(blk);
			} else if (blk instanceof IProvideBlockColor) {
				// A colored block must also implement IProvideBlockProps, or this cast throws
				// ClassCastException. The colored item reuses the block's props.
				return new VLBlockItemColored(blk, ((IProvideBlockProps) blk).getBlockProps());
			}
			// Any other block gets the one-argument VLBlockItem.
			return new VLBlockItem(bo.get());
		}));
		return bo;
	}

	@Override
	public <T extends Block & IVLBlock> BlockRegObject<T> regBlock(VLID id, Provider<T> builder, ItemProps itemProps) {
		BlockRegObject<T> bo = new BlockRegObject<>(id, () -> Registry.method_10230(BuiltInRegistries.field_41175, id, builder.request())).registrySetup();
		// Here every block gets a VLBlockItem with the given itemProps, whatever interfaces the
		// block implements.
		bo.setItemBlock(regItem(id, () -> new VLBlockItem(bo.get(), itemProps)));
		return bo;
	}

	@Override
	public <T extends Block & IVLBlock> BlockRegObject<T> regBlock(VLID id, Provider<T> builder, Provider<BlockItem> blockItemBuilder) {
		BlockRegObject<T> bo = new BlockRegObject<>(id, () -> Registry.method_10230(BuiltInRegistries.field_41175, id, builder.request())).registrySetup();
		// The block item comes only from blockItemBuilder, which is not handed the block.
		bo.setItemBlock(regItem(id, blockItemBuilder::request));
		return bo;
	}


	@Override
	public <T extends BlockEntity & IVLBlockEntity> VLBlockEntityType<T> regBlockEntityType(VLID id, IRegistryUtil.BlockEntityBuilder<T> builder, RegObject<? extends Block>... blocks) {
		VLBlockEntityType<T> r = new VLBlockEntityType<T>(id, builder, blocks);
		r.registrySetup();
		// The type is registered under the wrapper's id after registrySetup. The blocks passed in
		// go only to the wrapper's constructor.
		Registry.method_10230(BuiltInRegistries.field_41181, r.getID(), r.get());
		return r;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends BlockEntity & IVLBlockEntity & IBlockEntityTick<? super T>> VLTickingBlockEntityType<T> regTickingBlockEntityType(VLID id, IRegistryUtil.BlockEntityBuilder<T> builder, RegObject<? extends Block>... blocks) {
		VLTickingBlockEntityType<T> r = new VLTickingBlockEntityType<T>(id, builder, blocks);
		Registry.method_10230(BuiltInRegistries.field_41181, r.getID(), r.registrySetup().get());
		return r;
	}


	@Override
	public <T extends Item> RegObject<T> regItem(VLID id, Provider<T> builder) {
		RegObject<T> r = RegObject.of(id, builder);
		// registrySetup is called before get(), and the result is registered under r.getID().
		// regFluid below follows the same order.
		Registry.method_10230(BuiltInRegistries.field_41178, r.getID(), r.registrySetup().get());
		return r;
	}

	@Override
	public <T extends Fluid> RegObject<T> regFluid(VLID id, Provider<T> builder) {
		RegObject<T> r = RegObject.of(id, builder);
		Registry.method_10230(BuiltInRegistries.field_41173, r.getID(), r.registrySetup().get());
		return r;
	}

	@Override
	public <T extends IReloadListener> void regReloadListener(T listener) {
		ResourceManagerHelper.get(PackType.field_14190).registerReloadListener(new FabricReloadListener(listener));
	}

	@Override
	public <T extends ConfiguredFeature<? extends FeatureConfiguration, ?>> HolderRegObject<T> regConfiguredFeature(VLID id, Provider<T> feature) {
		// The raw WritableRegistry cast gives access to method_10272, which returns the holder.
		// The key joins the registry's own key with id, and feature.request() runs during this
		// call.
		Holder<T> holder = ((WritableRegistry) BuiltInRegistries.field_41144).method_10272(
				ResourceKey.method_29179(BuiltInRegistries.field_41144.method_30517(), id),
				feature.request(),
				Lifecycle.stable());
		// The wrapper reads its value through holder::comp_349 and also exposes the holder itself,
		// both from the single holder above.
		HolderRegObject<T> r = new HolderRegObject<T>(id, holder::comp_349, () -> holder);
		r.registrySetup();
		return r;
	}

	@Override
	public <T extends PlacedFeature> HolderRegObject<T> regPlacedFeature(VLID id, Provider<T> feature) {
		// Same steps as regConfiguredFeature, but against field_41148.
		Holder<T> holder = ((WritableRegistry) BuiltInRegistries.field_41148).method_10272(
				ResourceKey.method_29179(BuiltInRegistries.field_41148.method_30517(), id),
				feature.request(),
				Lifecycle.stable());
		HolderRegObject<T> r = new HolderRegObject<T>(id, holder::comp_349, () -> holder);
		r.registrySetup();
		return r;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <C extends AbstractContainerMenu & IVLBEContainerMenu> VLMenuType<C> regMenuType(VLID id, IRegistryUtil.MenuSupplierExtended<C> supplier) {
		VLMenuType<C> r = new VLMenuType<C>(id, supplier);
		r.registrySetup();
		// The menu type is registered under the id argument, while block entity types use
		// r.getID().
		Registry.method_10230(BuiltInRegistries.field_41187, id, r.get());
		return r;
	}

	/**
	 * A concurrent map, so each computeIfPresent in addToTab updates its tab atomically while
	 * other tabs change.
	 */
	protected volatile ConcurrentMap<VLID, FabricCreativeTab> creativeTabs = Maps.newConcurrentMap();

	@Override
	public void createCreativeTab(VLID id, Component title, Provider<ItemStack> iconProvider) {
		// A null id or icon provider is ignored. A repeated id keeps the first tab and drops the
		// new title and icon. title is not checked.
		if (id == null || iconProvider == null || creativeTabs.containsKey(id)) { return; }
		creativeTabs.put(id, new FabricCreativeTab(id, title, iconProvider));
	}

	@Override
	public void addToTab(VLID tab, RegObject<? extends Item>... items) {
		// computeIfPresent adds nothing for an id that createCreativeTab never stored. Returning
		// the same tab keeps the entry. The two overloads below follow the same rules.
		creativeTabs.computeIfPresent(tab, (id, creativeTab) -> {
			for (RegObject<? extends Item> i : items) {
				creativeTab.add(i);
			}
			return creativeTab;
		});
	}

	@Override
	public void addToTab(VLID tab, BlockRegObject<? extends Block>... blocks) {
		creativeTabs.computeIfPresent(tab, (id, creativeTab) -> {
			for (BlockRegObject<? extends Block> bro : blocks) {
				creativeTab.add(bro);
			}
			return creativeTab;
		});
	}

	@Override
	public void addToTab(VLID tab, Provider<ItemStack>... itemStacks) {
		creativeTabs.computeIfPresent(tab, (id, creativeTab) -> {
			for (Provider<ItemStack> stack : itemStacks) {
				creativeTab.add(stack);
			}
			return creativeTab;
		});
	}

	/**
	 * Sets up every tab created so far, this registry's and the global ones. Tabs created after
	 * this call are not set up by it.
	 */
	public void fabricSetupCreativeTabs() {
		creativeTabs.forEach((id, tab) -> {
			tab.setup();
		});
		// Each global tab is cast to FabricCreativeTab. A global tab of another class throws
		// ClassCastException here, after this instance's tabs are already set up.
		GLOBAL_TAB_REGISTRY.getTabs().forEach((id, tab) -> ((FabricCreativeTab) tab).setup());
	}


}
