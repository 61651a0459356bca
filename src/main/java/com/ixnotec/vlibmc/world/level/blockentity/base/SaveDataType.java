/*
 * Enumerates four kinds of save data: tile, to client, from server and item.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

public enum SaveDataType {
    TILE,
    TO_CLIENT,
    FROM_SERVER,
    ITEM
}
