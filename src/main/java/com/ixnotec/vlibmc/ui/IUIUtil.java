package com.ixnotec.vlibmc.ui;

import com.ixnotec.vlib.util.logic.lambda.Action1a;
import com.ixnotec.vlib.util.logic.lambda.Function3a;
import com.ixnotec.vlibmc.ui.menu.IVLBEContainerMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Opens menus through the mod loader, which sends the extra data written by the server along to
 * the client.
 */
public interface IUIUtil {

	/**
	 * Opens a menu titled after the block.
	 */
	public <T extends AbstractContainerMenu & IVLBEContainerMenu> void openGui(Player player, Block block, Function3a<Integer, Inventory, Player, T> containerCreator, Action1a<FriendlyByteBuf> extraDataWriter);

	/**
	 * Opens a menu titled after the item.
	 */
	public <T extends AbstractContainerMenu & IVLBEContainerMenu> void openGui(Player player, Item item, Function3a<Integer, Inventory, Player, T> containerCreator, Action1a<FriendlyByteBuf> extraDataWriter);

	/**
	 * Creates the client's menu from the data the server wrote when it opened it.
	 */
	public <T extends AbstractContainerMenu & IVLBEContainerMenu> T create(MenuType<T> type, int windowID, Inventory inventory, FriendlyByteBuf buf);

}
