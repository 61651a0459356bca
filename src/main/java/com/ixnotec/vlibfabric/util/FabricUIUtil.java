package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlib.util.logic.lambda.Action1a;
import com.ixnotec.vlib.util.logic.lambda.Function3a;
import com.ixnotec.vlibmc.ui.IUIUtil;
import com.ixnotec.vlibmc.ui.menu.IVLBEContainerMenu;
import com.ixnotec.vlibmc.util.client.ComponentUtil;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;

public class FabricUIUtil implements IUIUtil {
    /**
     * Opens a menu titled after the block; the server writes extra data that the client reads back
     * through create.
     */
    @Override
    public <T extends class_1703 & IVLBEContainerMenu> void openGui(
            class_1657 player,
            class_2248 block,
            Function3a<Integer, class_1661, class_1657, T> containerCreator,
            Action1a<class_2540> extraDataWriter
    ) {
        player.method_17355(new ExtendedScreenHandlerFactory() {
            @Override
            public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
                extraDataWriter.execute(buf);
            }

            @Override
            public class_2561 method_5476() {
                return ComponentUtil.createTranslated(block.method_9539());
            }

            @Nullable
            @Override
            public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
                return containerCreator.execute(syncId, inventory, player);
            }
        });
    }

    /**
     * Same as the block variant, except the title comes from the item's translation key.
     */
    @Override
    public <T extends class_1703 & IVLBEContainerMenu> void openGui(
            class_1657 player,
            class_1792 item,
            Function3a<Integer, class_1661, class_1657, T> containerCreator,
            Action1a<class_2540> extraDataWriter
    ) {
        player.method_17355(new ExtendedScreenHandlerFactory() {
            @Override
            public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
                extraDataWriter.execute(buf);
            }

            @Override
            public class_2561 method_5476() {
                return ComponentUtil.createTranslated(item.method_7876());
            }

            @Nullable
            @Override
            public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
                return containerCreator.execute(syncId, inventory, player);
            }
        });
    }

    /**
     * Only an ExtendedScreenHandlerType can consume the buffer; any other menu type yields null,
     * so callers must handle that.
     */
    @Override
    public <T extends class_1703 & IVLBEContainerMenu> T create(class_3917<T> type, int windowID, class_1661 inventory, class_2540 buf) {
        if (type instanceof ExtendedScreenHandlerType) {
            ExtendedScreenHandlerType<T> esht = (ExtendedScreenHandlerType<T>) type;
            return esht.create(windowID, inventory, buf);
        }
        return null;
    }

}
