/*
 * Server-only mixin that hooks the end of PlayerList.placeNewPlayer, after the new player is
 * placed, and reports the login to FabricServerEventRegistry as a PlayerLoggedInData wrapping the
 * ServerPlayer.
 */
package com.ixnotec.vlibfabric.mixin.server;

import com.ixnotec.vlibfabric.event.FabricServerEventRegistry;
import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.SERVER)
@Mixin(PlayerList.class)
public class PlayerEventMixin {

    @Inject(method = "placeNewPlayer", at = @At("TAIL"))
    public void onPlayerConnect(Connection connection, ServerPlayer serverPlayer, CallbackInfo info) {
        // If this is the first getInstance call, it also subscribes the registry's lifecycle
        // handlers.
        FabricServerEventRegistry.getInstance().playerLoggedIn(new BaseServerEventRegistry.PlayerLoggedInData(serverPlayer));
    }

}
