package com.ixnotec.vlibfabric.util;

import net.minecraft.class_3324;

public class FabricServerUtil {

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    protected static volatile class_3324 list;

    public static void setPlayerList(class_3324 list) {
    }

    public static class_3324 getPlayerList() {
        return FabricServerUtil.list;
    }

}
