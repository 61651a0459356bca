package com.ixnotec.vlibmc.workspace.testnet;

import com.ixnotec.vlibmc.workspace.VLWorkspace;
import com.ixnotec.vlibmc.world.container.item.VLContainer;
import com.ixnotec.vlibmc.world.level.blockentity.VLModularContainerBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.IProvideMenu;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.ModuleBuilders;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Test block entity with a three-slot container that provides its own menu.
 */
public class ScreenedBlockEntity extends VLModularContainerBlockEntity implements IProvideMenu<ScreenedEntityBlockMenu, ScreenedBlockEntity> {

    protected VLContainer container;

    public ScreenedBlockEntity(class_2338 blockPos, class_2680 blockState) {
        // SCREENED_BLOCK_ENTITY_TYPE must already be registered, because get() runs on every
        // construction.
        super(VLWorkspace.SCREENED_BLOCK_ENTITY_TYPE.get(), blockPos, blockState);

        // The size of 3 covers slot indices 0 to 2 used by ScreenedEntityBlockMenu.
        this.container = new VLContainer(3);
        this.setupContainer(this.container);
        // The server tick handler does nothing.
        this.setupModule(ModuleBuilders.sidedTicker().serverTick(((level, blockPos1, blockState1) -> {
        })));

    }

    @Override
    public ScreenedEntityBlockMenu createContainer(int id, class_1661 inventory, class_1657 player, ScreenedBlockEntity blockEntity) {
        return new ScreenedEntityBlockMenu(id, inventory, blockEntity);
    }

}
