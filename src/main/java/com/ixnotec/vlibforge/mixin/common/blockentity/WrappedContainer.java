package com.ixnotec.vlibforge.mixin.common.blockentity;

import com.ixnotec.vlibmc.world.container.item.base.IContainer;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

import org.jetbrains.annotations.Nullable;

/**
 * provides the swap for getSlotLimit
 */
public class WrappedContainer<TYPE extends WorldlyContainer & IContainer> extends SidedInvWrapper {

    /**
     * Kept with its full type so getSlotLimit can call the per-slot getMaxStackSize.
     */
    protected TYPE container;

    public WrappedContainer(TYPE inv, @Nullable Direction side) {
        super(inv, side);
        this.container = inv;
    }

    /**
     * Slot limits follow the container's per-slot maximum, so different slots can report different
     * limits. The slot is the wrapper's, one of the side's slots, so it is turned into the
     * container's first.
     */
    @Override
    public int getSlotLimit(int slot) {
        return container.getMaxStackSize(getSlot(container, slot, side));
    }

}
