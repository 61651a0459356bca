/*
 * Finds an item container for a block entity or a world position. Block entities that already
 * implement IItemContainer are returned as they are, vanilla Container block entities are wrapped
 * in an adapter, and anything else gives an empty Optional. The position-based methods look up the
 * block entity and pass it on to the block-entity methods. No method here reads the side argument.
 */
package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlibmc.world.container.item.base.IItemContainer;
import com.ixnotec.vlibmc.world.container.item.util.ItemContainerUtil;
import com.ixnotec.vlibmc.world.container.item.util.IWorldlyItemContainerUtil;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class FabricItemContainerUtil implements IWorldlyItemContainerUtil {
    @Override
    public Optional<IItemContainer> getContainer(Level level, BlockPos pos, Direction from) {
        BlockEntity blockEntity = level.method_8321(pos);
        // A position with no block entity gives an empty Optional rather than passing null on.
        return blockEntity == null ? Optional.empty() : this.getContainer(blockEntity, from);
    }

    @Override
    public Optional<IItemContainer> getContainer(BlockEntity blockEntity, Direction from) {
        // Checked before Container, so a block entity that implements both is used directly rather
        // than wrapped.
        if (blockEntity instanceof IItemContainer itemContainer) {
            return Optional.of(itemContainer);
        }
        if (blockEntity instanceof Container container) {
            // A vanilla container, moved through the same insert and extract rules.
            return Optional.of(new IItemContainer() {
                @Override
                public ItemStack insertItemStack(int slot, ItemStack stack, boolean simulate) {
                    return ItemContainerUtil.insertItem(container, slot, stack, simulate);
                }

                @Override
                public ItemStack extractItemStack(int slot, int amount, boolean simulate) {
                    return ItemContainerUtil.extractItem(container, slot, amount, simulate);
                }

                @Override
                public int getContainerSize() {
                    return container.m_6643_();
                }

                @Override
                public int getMaxStackSize(int slot) {
                    // The slot argument is not passed on, so every slot reports the same value
                    // from the container.
                    return container.m_6893_();
                }

                @Override
                public ItemStack getItem(int slot) {
                    return container.m_8020_(slot);
                }
            });
        }
        return Optional.empty();
    }

    /**
     * True for any block entity implementing IItemContainer or Container, whatever side is given;
     * a null block entity gives false.
     */
    @Override
    public boolean hasContainer(BlockEntity blockEntity, Direction from) {
        return blockEntity instanceof IItemContainer || blockEntity instanceof Container;
    }

    @Override
    public boolean hasContainer(Level level, BlockPos pos, Direction from) {
        return this.hasContainer(level.method_8321(pos), from);
    }
}
