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

    /** The most a slot holds: the container's limit. */
    public int getSlotLimit(int slot) {
        return inv.m_6893_();
    }
}
