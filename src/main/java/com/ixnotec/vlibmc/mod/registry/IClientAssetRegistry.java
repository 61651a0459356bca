package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.ui.VLMenuType;
import com.ixnotec.vlibmc.ui.client.VLContainerScreen;
import com.ixnotec.vlibmc.ui.menu.IVLBEContainerMenu;
import com.ixnotec.vlibmc.ui.screenhandler.ClientScreenHandler;
import com.ixnotec.vlibmc.ui.screenhandler.ScreenBuilder;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLBlockEntityType;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;

/**
 * Client-only registration of colours, render types, renderers and screens.
 */
public interface IClientAssetRegistry extends ISidedRegistry{


	/**
	 * Fixed to CLIENT by default, so implementers do not need to override it.
	 */
	public default Side getSide() {
		return Side.CLIENT;
	}

	//Color

	/**
	 * Register a BlockColor for the given block
	 * @param block
	 */
	public <T extends Block> void regBlockColor(@NotNull BlockRegObject<T> block);

	/**
	 * Register a ItemColor for the given item
	 * @param item
	 */
	public <T extends Item> void regItemColor(@NotNull RegObject<T> item);


	//Render Types

	/**
	 * Sets the RenderType of this block
	 * @param block the block block
	 * @param renderType the type of render type
	 */
	public <T extends Block> void setBlockRenderType(@NotNull RegObject<T> block, @NotNull RenderType renderType);

	/**
	 * Sets the RenderType of this fluid
	 * @param fluid
	 * @param renderType
	 */
	public <T extends Fluid> void setFluidRenderType(@NotNull RegObject<T> fluid, @NotNull RenderType renderType);

	/*
	 * Entity Renders
	 */

	/**
	 * Registers a Block Entity Renderer
	 *
	 * @param blockEntityType
	 * @param renderer
	 */
	public <E extends BlockEntity & IVLBlockEntity> void regBlockEntityRenderer(VLBlockEntityType<E> blockEntityType, BlockEntityRendererProvider<? super E> renderer);


	/*
	 * Screens
	 */

	public <M extends AbstractContainerMenu & IVLBEContainerMenu, S extends VLContainerScreen<M>> void regScreen(VLMenuType<M> menuType, MenuScreens.ScreenConstructor<M, S> screenCons);

	/**
	 * This overload skips the menu type and registers the builder straight into the shared
	 * ClientScreenHandler instance, keyed by location. The behaviour does not depend on which
	 * registry implementation is used.
	 */
	default void regScreen(ResourceLocation location, ScreenBuilder screenBuilder) {
		ClientScreenHandler.get().register(location, screenBuilder);
	}

	//Screen factory
	@FunctionalInterface
	public interface ScreenFactory<M extends AbstractContainerMenu, S extends Screen & MenuAccess<M>> {

		/**
		 * Builds the screen from the open menu, the viewing player's inventory and the title to
		 * show.
		 */
		S create(M menu, Inventory playerInventory, Component title);
	}

}
