package com.ixnotec.vlibmc.util.nbt;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;

public class NBTUtil {

    /**
     * STRICT: the two tags hold the same entries. A missing tag counts as an empty one.
     */
    public static boolean checkNBT(NBTCheckType type, CompoundTag expected, CompoundTag actual) {
        return Objects.equals(orEmpty(expected), orEmpty(actual));
    }

    private static CompoundTag orEmpty(CompoundTag tag) {
        return tag == null ? new CompoundTag() : tag;
    }

}
