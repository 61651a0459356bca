/*
 * Collects a mod's blocks, items, block entity types, fluids, menu types, configured and placed
 * features, reload listeners and creative tabs into concurrent maps keyed by VLID, then hands them
 * to Forge when its events fire. The reg and tab methods only build wrapper objects and store
 * them; nothing reaches a game registry until fmlRegister runs on the mod bus. Creative tabs are
 * filled through addToTab and built in fmlCreativeTabs, and reload listeners are handed over on
 * the game bus. Each map is read at the moment its event fires, so an entry added after that pass
 * is not seen by it.
 */
package com.ixnotec.vlibforge.registry;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibforge.mod.ForgeCreativeTab;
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

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ForgeCommonRegistry implements ICommonAssetRegistry {

	/**
	 * Every map is keyed by the entry's id, and put replaces an existing value, so a second
	 * registration under the same id overwrites the first and only the last one is registered.
	 * Reload listeners are keyed by their own getID().
	 */
	protected volatile ConcurrentMap<VLID, IReloadListener> reloadlisteners = Maps.newConcurrentMap();
	protected volatile ConcurrentMap<VLID, RegObject<? extends Block>> blks = Maps.newConcurrentMap();
	protected volatile ConcurrentMap<VLID, RegObject<? extends Item>> itms = Maps.newConcurrentMap();
	protected volatile ConcurrentMap<VLID, VLBlockEntityType<?>> bets = Maps.newConcurrentMap();
	protected volatile ConcurrentMap<VLID, RegObject<? extends Fluid>> flds = Maps.newConcurrentMap();
	protected volatile ConcurrentMap<VLID, VLMenuType<?>> mnts = Maps.newConcurrentMap();
	/**
	 * Features are kept as HolderRegObject so that a Holder can be made from the value stored
	 * under the same id.
	 */
	protected volatile ConcurrentMap<VLID, HolderRegObject<? extends ConfiguredFeature<?, ?>>> cfts = Maps.newConcurrentMap();
	protected volatile ConcurrentMap<VLID, HolderRegObject<? extends PlacedFeature>> pfts = Maps.newConcurrentMap();
	/**
	 * Tabs are keyed by id. Nothing is built until the creative tab event runs.
	 */
	protected volatile ConcurrentMap<VLID, ForgeCreativeTab> creativeTabs = Maps.newConcurrentMap();

	/**
	 * Registration and the creative tabs follow the mod's bus, the reload listeners the game's bus.
	 */
	public ForgeCommonRegistry(String modID, IEventBus modEventBus) {
		// Both handlers must be on the mod bus before it fires registration and tab events, so
		// this registry has to be built before those events run.
		modEventBus.addListener(this::fmlRegister);
		modEventBus.addListener(this::fmlCreativeTabs);
		MinecraftForge.EVENT_BUS.addListener(this::fmlReloadListeners);
	}

	@Override
	public <T extends Block & IVLBlock> BlockRegObject<T> regBlock(VLID id, Provider<T> builder) {
		// The block's extra check always returns true. Its item is registered through regItem
		// under the same id, so a block and its item share one VLID across the blks and itms maps.
		final BlockRegObject<T> ro = new BlockRegObject<>(id, builder, () -> true);
		blks.put(id, ro);
		// The item provider runs only when the item is built and picks the item by the block's
		// type, checked in order: a block that supplies a custom item gets that item even if it
		// also provides a color, a colored block gets VLBlockItemColored with its block
		// properties, and any other block gets a plain VLBlockItem.
		ro.setItemBlock(this.regItem(id, () -> {
			T blk = ro.get();
			if (blk instanceof IProvideCustomBlockItem) {
				return ((IProvideCustomBlockItem) blk).createBlockItem(blk);
			} else if (blk instanceof IProvideBlockColor) {
				return new VLBlockItemColored(blk, ((IProvideBlockProps) blk).getBlockProps());
			} else {
				return new VLBlockItem(ro.get());
			}
		}));
		return ro;
	}

	@Override
	public <T extends Block & IVLBlock> BlockRegObject<T> regBlock(VLID id, Provider<T> builder, ItemProps itemProps) {
		final BlockRegObject<T> ro = new BlockRegObject<>(id, builder, () -> true);
		this.blks.put(id, ro);
		// Unlike the first overload, the block's type is not inspected: the item is always a plain
		// VLBlockItem with the given item properties.
		ro.setItemBlock(this.regItem(id, () -> new VLBlockItem(ro.get(), itemProps)));
		return ro;
	}

	@Override
	public <T extends Block & IVLBlock> BlockRegObject<T> regBlock(VLID id, Provider<T> builder,
			Provider<BlockItem> blockItemBuilder) {
		final BlockRegObject<T> ro = new BlockRegObject<>(id, builder, () -> true);
		blks.put(id, ro);
		// The caller's provider is used unchanged as the item's builder.
		ro.setItemBlock(this.regItem(id, blockItemBuilder::request));
		return ro;
	}

	@Override
	public <T extends BlockEntity & IVLBlockEntity> VLBlockEntityType<T> regBlockEntityType(VLID id,
			IRegistryUtil.BlockEntityBuilder<T> builder, RegObject<? extends Block>... blocks) {
		// Only stored here; the type is built and registered in fmlRegister under
		// BLOCK_ENTITY_TYPES, together with the blocks it was given.
		final VLBlockEntityType<T> bet = new VLBlockEntityType<>(id, builder, blocks);
		this.bets.put(id, bet);
		return bet;
	}

	@Override
	public <T extends BlockEntity & IVLBlockEntity & IBlockEntityTick<? super T>> VLTickingBlockEntityType<T> regTickingBlockEntityType(
			VLID id, IRegistryUtil.BlockEntityBuilder<T> builder, RegObject<? extends Block>... blocks) {
		// Ticking types share the bets map with plain ones, so a ticking and a plain type
		// registered under one id replace each other.
		final VLTickingBlockEntityType<T> bet = new VLTickingBlockEntityType<>(id, builder, blocks);
		this.bets.put(id, bet);
		return bet;
	}

	@Override
	public <T extends Item> RegObject<T> regItem(VLID id, Provider<T> builder) {
		// Every regBlock overload comes through here, so calling regItem with a block's id
		// replaces that block's item in the map.
		RegObject<T> ro = new RegObject<>(id, builder);
		itms.put(id, ro);
		return ro;
	}

	@Override
	public <T extends Fluid> RegObject<T> regFluid(VLID id, Provider<T> builder) {
		// Fluids are stored the same way as items and registered under FLUIDS in fmlRegister.
		RegObject<T> ro = new RegObject<>(id, builder);
		flds.put(id, ro);
		return ro;
	}

	@Override
	public <T extends IReloadListener> void regReloadListener(T listener) {
		this.reloadlisteners.put(listener.getID(), listener);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends ConfiguredFeature<? extends FeatureConfiguration, ?>> HolderRegObject<T> regConfiguredFeature(
			VLID id, Provider<T> feature) {
		// The holder wraps the feature that the registry received.
		HolderRegObject<T> ro = new HolderRegObject<>(id, feature, () -> Holder.m_205709_((T) this.cfts.get(id).get()));
		// The holder provider looks the map entry up by id only when it is called, so it sees
		// whichever object is stored under that id at that moment.
		this.cfts.put(id, ro);
		return ro;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends PlacedFeature> HolderRegObject<T> regPlacedFeature(VLID id, Provider<T> feature) {
		// Same lookup as for configured features, read from the placed feature map.
		HolderRegObject<T> ro = new HolderRegObject<>(id, feature, () -> Holder.m_205709_((T) this.pfts.get(id).get()));
		this.pfts.put(id, ro);
		return ro;
	}

	@Override
	public <C extends AbstractContainerMenu & IVLBEContainerMenu> VLMenuType<C> regMenuType(VLID id,
			IRegistryUtil.MenuSupplierExtended<C> supplier) {
		VLMenuType<C> ro = new VLMenuType<>(id, supplier);
		// The menu type is stored for registration under MENU_TYPES in fmlRegister.
		mnts.put(id, ro);
		return ro;
	}

	@Override
	public void createCreativeTab(VLID id, Component title, Provider<ItemStack> iconProvider) {
		// A null id, a null icon or a duplicate id is ignored, so the first registration for an id
		// wins.
		if (id == null || iconProvider == null || creativeTabs.containsKey(id)) {
			return;
		}
		// The tab is only stored here; it receives entries through addToTab and is set up when
		// fmlCreativeTabs runs.
		creativeTabs.put(id, new ForgeCreativeTab(id, title, iconProvider));
	}

	@Override
	public void addToTab(VLID tab, RegObject<? extends Item>... items) {
		// Entries for a tab id that was never created are dropped.
		creativeTabs.computeIfPresent(tab, (id, creativeTab) -> {
			for (RegObject<? extends Item> i : items) {
				creativeTab.add(i);
			}
			return creativeTab;
		});
	}

	@Override
	public void addToTab(VLID tab, BlockRegObject<? extends Block>... blocks) {
		// Same as the item overload: block entries for a tab id that was never created are
		// dropped.
		creativeTabs.computeIfPresent(tab, (id, creativeTab) -> {
			for (BlockRegObject<? extends Block> bro : blocks) {
				creativeTab.add(bro);
			}
			return creativeTab;
		});
	}

	@Override
	public void addToTab(VLID tab, Provider<ItemStack>... itemStacks) {
		// Stack providers are added as they are; a missing tab id drops them like the other
		// overloads.
		creativeTabs.computeIfPresent(tab, (id, creativeTab) -> {
			for (Provider<ItemStack> stack : itemStacks) {
				creativeTab.add(stack);
			}
			return creativeTab;
		});
	}

	/**
	 * Sets up this registry's tabs and the global ones; a global tab is set up by the first mod's
	 * registry that reaches it.
	 */
	public void fmlCreativeTabs(CreativeModeTabEvent.Register event) {
		creativeTabs.forEach((id, tab) -> tab.setup(event));
		// The cast needs every global tab to be a ForgeCreativeTab, which is what
		// ForgeModUtil.createCreativeTab returns.
		GLOBAL_TAB_REGISTRY.getTabs().forEach((id, tab) -> ((ForgeCreativeTab) tab).setup(event));
	}

	@SubscribeEvent
	public void fmlReloadListeners(AddReloadListenerEvent event) {
		// Every stored listener is handed to the event each time the event fires.
		this.reloadlisteners.forEach((id, rl) -> event.addListener(rl));
	}

	public void fmlRegister(RegisterEvent event) {
		// Each consumer runs only when the event is for its registry key. The event fires once per
		// registry, so this one method covers all seven. Concurrent map iteration order is
		// unspecified, so entries are not registered in call order.
		event.register(ForgeRegistries.Keys.BLOCKS,
				r -> this.blks.forEach((id, ro) -> r.register(id, ro.registrySetup().get())));
		// registrySetup().get() builds each object at this point, so the builders passed to the
		// reg methods run during registration and not when they were called.
		event.register(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES,
				r -> this.bets.forEach((id, ro) -> r.register(id, ro.registrySetup().get())));
		event.register(ForgeRegistries.Keys.ITEMS,
				r -> this.itms.forEach((id, ro) -> r.register(id, ro.registrySetup().get())));
		event.register(ForgeRegistries.Keys.FLUIDS,
				r -> this.flds.forEach((id, ro) -> r.register(id, ro.registrySetup().get())));
		event.register(ForgeRegistries.Keys.MENU_TYPES,
				r -> this.mnts.forEach((id, ro) -> r.register(id, ro.registrySetup().get())));
		// The two feature registries are addressed by keys from Registries rather than
		// ForgeRegistries.Keys.
		event.register(Registries.f_256911_,
				r -> this.cfts.forEach((id, ro) -> r.register(id, ro.registrySetup().get())));
		event.register(Registries.f_256988_,
				r -> this.pfts.forEach((id, ro) -> r.register(id, ro.registrySetup().get())));
	}

}
