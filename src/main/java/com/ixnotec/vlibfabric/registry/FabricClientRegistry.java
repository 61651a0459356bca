/*
 * Adds client-only rendering hooks on Fabric for objects made through the common registry: tint
 * providers, render layers for blocks and fluids, block entity renderers and menu screens. Each
 * method takes the registered object out of its wrapper with get() and passes it to the matching
 * Fabric or game registry. Nothing is stored here. A shared instance is kept in REG.
 */
package com.ixnotec.vlibfabric.registry;

import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.mod.registry.IClientAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.ui.VLMenuType;
import com.ixnotec.vlibmc.ui.client.VLContainerScreen;
import com.ixnotec.vlibmc.ui.menu.IVLBEContainerMenu;
import com.ixnotec.vlibmc.world.item.base.color.ItemColor;
import com.ixnotec.vlibmc.world.level.block.base.color.BlockColor;
import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLBlockEntityType;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;

public class FabricClientRegistry implements IClientAssetRegistry {

	public static final FabricClientRegistry REG = new FabricClientRegistry();

	@Override
	public <T extends Block> void regBlockColor(BlockRegObject<T> block) {
		// Both the placed block and its item form get the generic tint providers. The item comes
		// from getItemObject, which every regBlock overload in FabricCommonRegistry sets, so
		// blocks made there always have one.
		ColorProviderRegistry.BLOCK.register(BlockColor.GENERIC, block.get());
		ColorProviderRegistry.ITEM.register(ItemColor.GENERIC, block.getItemObject().get());
	}

	@Override
	public <T extends Item> void regItemColor(RegObject<T> item) {
		// Only the item gets a provider here. For a block's item, use regBlockColor so the block
		// is tinted as well.
		ColorProviderRegistry.ITEM.register(ItemColor.GENERIC, item.get());
	}

	@Override
	public <T extends Block> void setBlockRenderType(RegObject<T> block, RenderType renderType) {
		// Fabric keeps one render layer per block in this map, so the layer set here decides how
		// the block is drawn, for example cutout or translucent.
		BlockRenderLayerMap.INSTANCE.putBlock(block.get(), renderType);
	}

	@Override
	public <T extends Fluid> void setFluidRenderType(RegObject<T> fluid, RenderType renderType) {
		BlockRenderLayerMap.INSTANCE.putFluid(fluid.get(), renderType);
	}

	@Override
	public <E extends BlockEntity & IVLBlockEntity> void regBlockEntityRenderer(VLBlockEntityType<E> type, BlockEntityRendererProvider<? super E> blockEntityRendererFactory) {
		// The provider accepts E or a supertype, so one renderer factory can serve several block
		// entity types that share a base class.
		BlockEntityRendererRegistry.register(type.get(), blockEntityRendererFactory);
	}

	@Override
	public <M extends AbstractContainerMenu & IVLBEContainerMenu, S extends VLContainerScreen<M>> void regScreen(VLMenuType<M> menuType, MenuScreens.ScreenConstructor<M, S> screenFactory) {
		// screenFactory is passed as a method reference to its create method, so the screen is
		// built by that factory whenever a menu of this type opens.
		MenuScreens.method_17542(menuType.get(), screenFactory::create);
	}
}
