package com.ixnotec.vlibmc.world.container.item;

import com.google.common.collect.Lists;
import com.ixnotec.vlibmc.world.container.IOMode;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2371;

/**
 * A container whose slots can be locked to only accept a specific stack.
 */
public class VLLockableSlotContainer extends VLContainer {

    protected class_2371<class_1799> locks;

    /**
     * Creates a VLLockableSlotContainer with specific slot IOModes.
     *
     * @param slots The List containing each slot IOMode
     */
    public VLLockableSlotContainer(List<IOMode> slots) {
        super(slots);
        this.slotModes = slots;
        this.locks = class_2371.method_10213(slots.size(), E);
    }

    /**
     * Creates a VLLockableSlotContainer with specific slot IOModes.
     *
     * @param modes The IOModes provided
     */
    public VLLockableSlotContainer(IOMode... modes) {
        this(Lists.newArrayList(modes));
    }

    /**
     * Creates a VLLockableSlotContainer where all slots have the default IOMode.BOTH
     *
     * @param size The amount of slots
     */
    public VLLockableSlotContainer(int size) {
        this(class_2371.method_10213(size, IOMode.BOTH));
    }

    /**
     * Indexes at or past the lock count are ignored.
     */
    public void setLock(int index, class_1799 lock) {
        if (index >= this.locks.size())
            return;
        this.locks.set(index, lock);
    }

    public void removeLock(int index) {
        if (index >= this.locks.size())
            return;
        this.locks.set(index, E);
    }

    public void clearLocks() {
        for (int i = 0; i < this.locks.size(); i++) {
            this.locks.set(i, E);
        }

    }

    /**
     * A lock replaces the base check entirely: a locked slot accepts only a stack equal to its
     * lock, whatever its IOMode.
     */
    @Override
    public boolean method_5437(int index, class_1799 stack) {
        if (!this.locks.get(index).equals(E)) {
            return class_1799.method_7984(this.locks.get(index), stack);
        }
        return super.method_5437(index, stack);
    }

}
