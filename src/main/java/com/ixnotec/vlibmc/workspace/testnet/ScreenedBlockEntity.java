/*
 * Test block entity holding a three-slot item container, with a server-side ticker whose body is
 * empty and a factory for its menu. The container is registered with the base class during
 * construction, and the menu reads it directly to lay out its slots.
 */
package com.ixnotec.vlibmc.workspace.testnet;

import com.ixnotec.vlibmc.workspace.VLWorkspace;
import com.ixnotec.vlibmc.world.container.item.ItemContainer;
import com.ixnotec.vlibmc.world.level.blockentity.VLModularContainerBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.IProvideMenu;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.ModuleBuilders;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class ScreenedBlockEntity extends VLModularContainerBlockEntity implements IProvideMenu<ScreenedEntityBlockMenu, ScreenedBlockEntity> {

    protected ItemContainer container;

    public ScreenedBlockEntity(BlockPos blockPos, BlockState blockState) {
        // The type comes from VLWorkspace, so the module's common registration must have run
        // before any instance is built.
        super(VLWorkspace.SCREENED_BLOCK_ENTITY_TYPE.get(), blockPos, blockState);

        // Three slots, indices 0 to 2, matching the three slots the menu places.
        this.container = new ItemContainer(3);
        this.setupContainer(this.container);
        this.setupModule(ModuleBuilders.sidedTicker().serverTick(((level, pos, state) -> {
        })));

    }

    /**
     * The player argument is unused; the menu gets the block entity itself so it can reach the
     * container field.
     */
    @Override
    public ScreenedEntityBlockMenu createMenu(int id, Inventory inventory, Player player, ScreenedBlockEntity blockEntity) {
        return new ScreenedEntityBlockMenu(id, inventory, blockEntity);
    }

}
