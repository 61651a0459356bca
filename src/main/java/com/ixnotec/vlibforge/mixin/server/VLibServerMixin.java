/*
 * Swaps the server event registry returned by VLibMCServer for the Forge one, overwriting the
 * getter's result at each return. Unlike the client side, the registry is not built here; it is
 * fetched once from ForgeServerEventRegistry.getInstance, when this class's static fields are set.
 */
package com.ixnotec.vlibforge.mixin.server;

import com.ixnotec.vlibforge.event.ForgeServerEventRegistry;
import com.ixnotec.vlibmc.VLibMCServer;
import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VLibMCServer.class)
public class VLibServerMixin {

    private static final ForgeServerEventRegistry SERVER_EVENT_REGISTRY = ForgeServerEventRegistry.getInstance();

    @Inject(
            remap = false,
            method = "getServerEventRegistry()Lcom/ixnotec/vlibmc/mod/event/BaseServerEventRegistry;",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void injectServerEventRegistry(CallbackInfoReturnable<BaseServerEventRegistry> cir) {
        cir.setReturnValue(SERVER_EVENT_REGISTRY);
    }

}
