/*
 * Callback through which a block entity receives a BaseBlockEntityPacket.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import com.ixnotec.vlibmc.world.level.blockentity.base.net.BaseBlockEntityPacket;

public interface IReceivePacketFromClient {
    void receiveData(BaseBlockEntityPacket packet);
}
