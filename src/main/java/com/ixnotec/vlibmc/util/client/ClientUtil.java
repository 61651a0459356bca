package com.ixnotec.vlibmc.util.client;

import com.ixnotec.vlibmc.protection.PlayerID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Client only; both methods throw if any field in their chain is null.
 */
public class ClientUtil {

    public static DimensionType getCurrentDim() {
        return Minecraft.m_91087_().f_91073_.m_6042_();
    }

    public static PlayerID getPlayerID() {
        return new PlayerID(Minecraft.m_91087_().f_91074_.m_36316_());
    }

}
