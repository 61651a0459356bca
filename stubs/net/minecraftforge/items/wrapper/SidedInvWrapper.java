// Stand-in for Forge's net.minecraftforge.items.wrapper.SidedInvWrapper: a worldly container seen from one face as a slot handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;

public class SidedInvWrapper {

    protected final WorldlyContainer inv;
    protected final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        this.inv = inv;
        this.side = side;
    }

    /** The container's slot behind the handler's slot: the face's slots in order, -1 past them. */
    public static int getSlot(WorldlyContainer inv, int slot, Direction side) {
        int[] slots = inv.m_7071_(side);
        return slot < slots.length ? slots[slot] : -1;
    }

    /** The most a slot holds: the container's limit. */
    public int getSlotLimit(int slot) {
        return inv.m_6893_();
    }
}
