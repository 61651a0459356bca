/*
 * Server-only mixin that appends a call to the end of MinecraftServer.setPlayerList, printing a
 * fixed message to standard error each time the list is set; the list itself is untouched.
 */
package com.ixnotec.vlibfabric.mixin.server;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.SERVER)
@Mixin(MinecraftServer.class)
public class MinecraftServerMixin {

    @Inject(method = "setPlayerList", at = @At("TAIL"))
    private void onSetPlayerList(PlayerList list, CallbackInfo cbi) {
        System.err.println("VLIB: Set Player List!");
    }
    
}
