/*
 * Maps side-based WorldlyContainer queries onto slots and rules keyed by a direction relative to
 * the entity's own facing. Each default method turns the absolute Direction into a
 * RelativeDirection with FacingUtil.getRelativeFrom and getFacing(), then defers to the matching
 * relative method that implementers supply.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.math.FacingUtil;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.world.container.item.base.IContainer;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;

public interface IHorizontalFacingInventory extends IContainer, WorldlyContainer {

    Direction getFacing();

    //returns the relative slots that the item can go to for the given relative direction
    int[] getSlotsForRelativeDirection(RelativeDirection relativeDirection);

    boolean canInsertItem(ItemStack itemStack, int index, @Nullable RelativeDirection relativeDirection);

    boolean canExtractItem(ItemStack itemStack, int index, @Nullable RelativeDirection relativeDirection);

    default int[] m_7071_(Direction direction) {
        Direction facing = this.getFacing();
        // A null facing is treated as NORTH, so slot lookup still yields a relative side instead
        // of passing null on.
        if (facing == null) facing = Direction.NORTH;
        RelativeDirection relativeDirection = FacingUtil.getRelativeFrom(facing, direction);
        // When no relative direction can be derived, the side exposes no slots rather than
        // failing.
        return (relativeDirection != null) ? this.getSlotsForRelativeDirection(relativeDirection) : new int[0];
    }

    default boolean m_7155_(int index, ItemStack itemstack, @Nullable Direction direction) {
        // A null side is passed on as null so implementers can rule on insertion not tied to a
        // side; unlike slot lookup, getFacing() is used here without the NORTH fallback.
        return (direction == null) ? this.canInsertItem(itemstack, index, null)
                : this.canInsertItem(itemstack, index, FacingUtil.getRelativeFrom(this.getFacing(), direction));
    }

    @Override
    default boolean m_7157_(int index, ItemStack itemstack, Direction direction) {
        // Mirrors the insertion rule: a null side stays null, otherwise the side is made relative
        // to getFacing().
        return (direction == null) ? this.canExtractItem(itemstack, index, null)
                : this.canExtractItem(itemstack, index, FacingUtil.getRelativeFrom(this.getFacing(), direction));
    }

}
