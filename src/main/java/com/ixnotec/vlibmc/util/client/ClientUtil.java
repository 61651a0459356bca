package com.ixnotec.vlibmc.util.client;

import com.ixnotec.vlibmc.protection.PlayerID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Client only; getCurrentDim and getPlayerID throw if any field in their chain is null.
 */
public class ClientUtil {

    public static DimensionType getCurrentDim() {
        return Minecraft.m_91087_().f_91073_.m_6042_();
    }

    public static PlayerID getPlayerID() {
        return new PlayerID(Minecraft.m_91087_().f_91074_.m_36316_());
    }

    /**
     * The client's player, typed as any player, so a class that runs on both sides can call this
     * without the client's classes.
     */
    public static Player getPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }

    public static Level getLevel() {
        return Minecraft.m_91087_().f_91073_;
    }

}
