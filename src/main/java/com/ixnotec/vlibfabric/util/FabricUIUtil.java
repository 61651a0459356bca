/*
 * Opens block and item menus for a player through Fabric's extended screen handler factories, and
 * rebuilds menus from a menu type. The two openGui methods differ only in where the title comes
 * from. Each builds a factory that writes its opening data with extraDataWriter, takes its title
 * from ComponentUtil.createTranslated applied to a string from the block or item, and gets its
 * menu from containerCreator.
 */
package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlib.util.logic.lambda.Action1a;
import com.ixnotec.vlib.util.logic.lambda.Function3a;
import com.ixnotec.vlibmc.ui.IUIUtil;
import com.ixnotec.vlibmc.ui.menu.IVLBEContainerMenu;
import com.ixnotec.vlibmc.util.client.ComponentUtil;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class FabricUIUtil implements IUIUtil {
    @Override
    public <T extends AbstractContainerMenu & IVLBEContainerMenu> void openGui(
            Player player,
            Block block,
            Function3a<Integer, Inventory, Player, T> containerCreator,
            Action1a<FriendlyByteBuf> extraDataWriter
    ) {
        // extraDataWriter fills the buffer that Fabric sends with the open request, so its layout
        // must match what the menu type reads back in create.
        player.method_17355(new ExtendedScreenHandlerFactory() {
            @Override
            public void writeScreenOpeningData(ServerPlayer player, FriendlyByteBuf buf) {
                extraDataWriter.execute(buf);
            }

            @Override
            public Component method_5476() {
                // The screen title comes from ComponentUtil.createTranslated applied to a string
                // taken from the block.
                return ComponentUtil.createTranslated(block.method_9539());
            }

            @Nullable
            @Override
            public AbstractContainerMenu createMenu(int syncId, Inventory inventory, Player player) {
                return containerCreator.execute(syncId, inventory, player);
            }
        });
    }

    @Override
    public <T extends AbstractContainerMenu & IVLBEContainerMenu> void openGui(
            Player player,
            Item item,
            Function3a<Integer, Inventory, Player, T> containerCreator,
            Action1a<FriendlyByteBuf> extraDataWriter
    ) {
        player.method_17355(new ExtendedScreenHandlerFactory() {
            @Override
            public void writeScreenOpeningData(ServerPlayer player, FriendlyByteBuf buf) {
                extraDataWriter.execute(buf);
            }

            @Override
            public Component method_5476() {
                return ComponentUtil.createTranslated(item.method_7876());
            }

            @Nullable
            @Override
            public AbstractContainerMenu createMenu(int syncId, Inventory inventory, Player player) {
                return containerCreator.execute(syncId, inventory, player);
            }
        });
    }

    @Override
    public <T extends AbstractContainerMenu & IVLBEContainerMenu> T create(MenuType<T> type, int windowID, Inventory inventory, FriendlyByteBuf buf) {
        // Only extended types can read the buffer; any other MenuType gives null, so callers must
        // handle a null menu.
        if (type instanceof ExtendedScreenHandlerType) {
            ExtendedScreenHandlerType<T> esht = (ExtendedScreenHandlerType<T>) type;
            return esht.create(windowID, inventory, buf);
        }
        return null;
    }

}
