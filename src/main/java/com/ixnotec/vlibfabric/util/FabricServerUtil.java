/*
 * Stores one player list statically; volatile makes a value set on one thread visible to getters
 * on other threads.
 */
package com.ixnotec.vlibfabric.util;

import net.minecraft.server.players.PlayerList;

public class FabricServerUtil {

    protected static volatile PlayerList list;

    public static void setPlayerList(PlayerList list) {
        FabricServerUtil.list = list;
    }

    public static PlayerList getPlayerList() {
        return FabricServerUtil.list;
    }

}
