package com.ixnotec.vlibmc.util.nbt;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * Fills a compound tag in a chain of calls; build returns the tag itself, not a copy.
 */
public class NBTBuilder {

    private final CompoundTag tag = new CompoundTag();

    public static NBTBuilder create() {
        return new NBTBuilder();
    }

    public NBTBuilder putInt(String key, int value) {
        tag.m_128405_(key, value);
        return this;
    }

    public NBTBuilder putLong(String key, long value) {
        tag.m_128356_(key, value);
        return this;
    }

    /**
     * The stack is saved as a compound, so ItemStack.m_41712_ on that compound reads it back.
     */
    public NBTBuilder putItem(String key, ItemStack stack) {
        tag.m_128365_(key, stack.m_41739_(new CompoundTag()));
        return this;
    }

    public CompoundTag build() {
        return tag;
    }

}
