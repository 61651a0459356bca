/*
 * Declares lookups of an item container at a block position or on a block entity, optionally for
 * one side, where the side may be null. The getContainer variants wrap the result in an Optional,
 * and hasContainer answers the same lookup as a boolean.
 */
package com.ixnotec.vlibmc.world.container.item.util;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.world.container.item.base.IItemContainer;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface IWorldlyItemContainerUtil {

	@NotNull Optional<IItemContainer> getContainer(@NotNull Level level, @NotNull BlockPos pos, @Nullable Direction side);

	@NotNull Optional<IItemContainer> getContainer(@NotNull BlockEntity blockEntity, @Nullable Direction side);

	boolean hasContainer(@NotNull BlockEntity blockEntity, @Nullable Direction side);

	boolean hasContainer(@NotNull Level level, @NotNull BlockPos pos, @Nullable Direction side);
}
