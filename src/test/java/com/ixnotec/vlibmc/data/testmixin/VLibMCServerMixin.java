/*
 * Makes VLibMCServer's server event registry getter return LoaderParts.SERVER_EVENTS, so events
 * raised by the tests reach the library's listeners.
 */
package com.ixnotec.vlibmc.data.testmixin;

import com.ixnotec.vlibmc.VLibMCServer;
import com.ixnotec.vlibmc.data.jobs.LoaderParts;
import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VLibMCServer.class)
public class VLibMCServerMixin {

    @Inject(method = "getServerEventRegistry()Lcom/ixnotec/vlibmc/mod/event/BaseServerEventRegistry;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void serverEventRegistry(CallbackInfoReturnable<BaseServerEventRegistry> cir) {
        cir.setReturnValue(LoaderParts.SERVER_EVENTS);
    }
}
