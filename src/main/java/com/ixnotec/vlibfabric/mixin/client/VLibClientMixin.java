/*
 * Mixin into VLibMCClient that overrides the return value of getClientEventRegistry with one
 * FabricClientEventRegistry, so shared code receives the Fabric-backed registry. That registry is
 * built when this mixin's static field initializes, and its constructor subscribes to Fabric's
 * client-started event at that moment.
 */
package com.ixnotec.vlibfabric.mixin.client;

import com.ixnotec.vlibfabric.event.FabricClientEventRegistry;
import com.ixnotec.vlibmc.VLibMCClient;
import com.ixnotec.vlibmc.mod.event.BaseClientEventRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VLibMCClient.class)
public class VLibClientMixin {

    private static final FabricClientEventRegistry CLIENT_EVENT_REGISTRY = new FabricClientEventRegistry();

    @Inject(method = "getClientEventRegistry()Lcom/ixnotec/vlibmc/mod/event/BaseClientEventRegistry;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void injectClientEventRegistry(CallbackInfoReturnable<BaseClientEventRegistry> cir) {
        cir.setReturnValue(CLIENT_EVENT_REGISTRY);
    }

}
