/*
 * Mixin into VLibMCServer that replaces the return value of getServerEventRegistry with the
 * FabricServerEventRegistry singleton, so shared code and PlayerEventMixin see the same instance.
 * Fetching it in the static field brings the singleton, and its Fabric subscriptions, into
 * existence when this class initializes.
 */
package com.ixnotec.vlibfabric.mixin.server;

import com.ixnotec.vlibfabric.event.FabricServerEventRegistry;
import com.ixnotec.vlibmc.VLibMCServer;
import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VLibMCServer.class)
public class VLibServerMixin {
    private static final FabricServerEventRegistry SERVER_EVENT_REGISTRY = FabricServerEventRegistry.getInstance();

    @Inject(method = "getServerEventRegistry()Lcom/ixnotec/vlibmc/mod/event/BaseServerEventRegistry;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void injectServerEventRegistry(CallbackInfoReturnable<BaseServerEventRegistry> cir) {
        cir.setReturnValue(SERVER_EVENT_REGISTRY);
    }

}
