/*
 * Every registration method here only appends a Runnable to one list. The objects behind the
 * registry objects are resolved by get() inside each Runnable, so nothing is touched until
 * fmlClientEvent runs the list. That method runs the Runnables one by one in the order they were
 * added, then empties the list, so each held call runs once.
 */
package com.ixnotec.vlibforge.registry;

import com.google.common.collect.Lists;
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

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;

/**
 * Client registration runs in the mod's constructor, before Forge fills the registries, so each call
 * is held and made in fmlClientEvent, after the common setup.
 */
public class ForgeClientRegistry implements IClientAssetRegistry {

	/**
	 * Copy-on-write: forEach walks a snapshot taken when it starts, so a Runnable added while the
	 * list is running is not part of that pass.
	 */
	private final List<Runnable> held = Lists.newCopyOnWriteArrayList();

	@Override
	public <T extends Block> void regBlockColor(BlockRegObject<T> block) {
		held.add(() -> {
			// block.get() is resolved here, when the Runnable runs, not when regBlockColor is
			// called.
			Minecraft.m_91087_().m_91298_().m_92589_(BlockColor.GENERIC, block.get());
			// The block item gets the generic item color too, so its stacks are tinted.
			Minecraft.m_91087_().m_91299_().m_92689_(ItemColor.GENERIC, block.getItemObject().get());
		});
	}

	@Override
	public <T extends Item> void regItemColor(RegObject<T> item) {
		held.add(() -> Minecraft.m_91087_().m_91299_().m_92689_(ItemColor.GENERIC, item.get()));
	}

	@Override
	public <T extends Block> void setBlockRenderType(RegObject<T> block, RenderType renderType) {
		held.add(() -> ItemBlockRenderTypes.m_109294_(block.get(), renderType));
	}

	@Override
	public <T extends Fluid> void setFluidRenderType(RegObject<T> fluid, RenderType renderType) {
		held.add(() -> ItemBlockRenderTypes.m_109290_(fluid.get(), renderType));
	}

	@Override
	public <E extends BlockEntity & IVLBlockEntity> void regBlockEntityRenderer(VLBlockEntityType<E> type, BlockEntityRendererProvider<? super E> blockEntityRendererFactory) {
		// Both the type and the renderer factory are captured now; only the type is resolved
		// later, when the Runnable runs.
		held.add(() -> BlockEntityRenderers.m_173590_(type.get(), blockEntityRendererFactory));
	}

	@Override
	public <M extends AbstractContainerMenu & IVLBEContainerMenu, S extends VLContainerScreen<M>> void regScreen(VLMenuType<M> menuType, MenuScreens.ScreenConstructor<M, S> screenFactory) {
		// The method reference adapts the given ScreenConstructor to the parameter type this call
		// expects, and the menu type is resolved only when the Runnable runs.
		held.add(() -> MenuScreens.m_96206_(menuType.get(), screenFactory::create));
	}

	/**
	 * Makes the held calls, in the order they were made.
	 */
	public void fmlClientEvent() {
		held.forEach(Runnable::run);
		// Emptying the list means a second fmlClientEvent runs only what was registered after the
		// first one.
		held.clear();
	}
}
