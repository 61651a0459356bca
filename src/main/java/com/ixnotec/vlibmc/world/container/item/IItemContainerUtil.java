package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;

import java.util.Optional;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;

/**
 * Results are never null: a missing container is an empty Optional. The side may be null in every
 * lookup.
 */
public interface IItemContainerUtil {

	/**
	 * Gets the container at this position
	 *
	 * @param world the world to look in
	 * @param pos   the position of the block
	 * @param side  the side of that position
	 * @return an optional possibly-containing the {@link IVLContainer instance}, unwrapped
	 * @see #getContainer(class_2586, class_2350)
	 */
	@NotNull Optional<IVLContainer> getContainer(@NotNull class_1937 world, @NotNull class_2338 pos, @Nullable class_2350 side);

	/**
	 * Gets the container at the block entity's position
	 *
	 * @param blockEntity the entity to look for
	 * @param side        the side to extract from
	 * @return an optional possibly-containing the {@link IVLContainer} instance
	 */
	@NotNull Optional<IVLContainer> getContainer(@NotNull class_2586 blockEntity, @Nullable class_2350 side);

	/**
	 * Check if a container exists at that position with the accessed side
	 *
	 * @param blockEntity the entity to look for
	 * @param side        the side to check
	 * @return if a container exists
	 */
	boolean hasContainer(@NotNull class_2586 blockEntity, @Nullable class_2350 side);

	/**
	 * Check if a container exists at that position with the accessed side
	 *
	 * @param world the world to look in
	 * @param pos   the position to look at
	 * @param side  the side to check
	 * @return if a container exists
	 */
	boolean hasContainer(@NotNull class_1937 world, @NotNull class_2338 pos, @Nullable class_2350 side);

}
