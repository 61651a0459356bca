/*
 * Opens container screens for a block or an item on Forge and creates menus from a buffer. Both
 * openGui overloads wrap the caller's creator in an anonymous MenuProvider whose title comes from
 * ComponentUtil.createTranslated, and pass extraDataWriter to NetworkHooks.openScreen as the
 * writer for the extra data. create forwards a window id, inventory and buffer to the menu type.
 */
package com.ixnotec.vlibforge.util;

import com.ixnotec.vlib.util.logic.lambda.Action1a;
import com.ixnotec.vlib.util.logic.lambda.Function3a;
import com.ixnotec.vlibmc.ui.IUIUtil;
import com.ixnotec.vlibmc.ui.menu.IVLBEContainerMenu;
import com.ixnotec.vlibmc.util.client.ComponentUtil;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class ForgeUIUtil implements IUIUtil {

	@Override
	public <T extends AbstractContainerMenu & IVLBEContainerMenu> void openGui(Player player, Block block,
			Function3a<Integer, Inventory, Player, T> containerCreator, Action1a<FriendlyByteBuf> extraDataWriter) {
		// The player must be a ServerPlayer, or this cast throws ClassCastException.
		NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {

			@Override
			public Component m_5446_() {
				return ComponentUtil.createTranslated(block.m_7705_());
			}

			@Nullable
			@Override
			public AbstractContainerMenu m_7208_(int wid, Inventory inv, Player plr) {
				// The creator gets the window id, the inventory and the player, and its result is
				// returned as the menu.
				return containerCreator.execute(wid, inv, plr);
			}
		}, extraDataWriter::execute);
	}

	@Override
	public <T extends AbstractContainerMenu & IVLBEContainerMenu> void openGui(Player player, Item item,
			Function3a<Integer, Inventory, Player, T> containerCreator, Action1a<FriendlyByteBuf> extraDataWriter) {
		// Same as the block overload; only the title source differs, taken here from the item.
		NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {

			@Override
			public Component m_5446_() {
				return ComponentUtil.createTranslated(item.m_5524_());
			}

			@Nullable
			@Override
			public AbstractContainerMenu m_7208_(int wid, Inventory inv, Player plr) {
				return containerCreator.execute(wid, inv, plr);
			}
		}, extraDataWriter::execute);
	}

	@Override
	public <T extends AbstractContainerMenu & IVLBEContainerMenu> T create(MenuType<T> type, int windowID,
			Inventory inventory, FriendlyByteBuf buf) {
		// The window id, inventory and buffer go unchanged to the menu type's buffer-taking
		// create.
		return type.create(windowID, inventory, buf);
	}

}
