/*
 * Replaces the client event registry that VLibMCClient hands out with one Forge registry, by
 * overwriting the getter's result at each return. The registry is built once, when this class's
 * static fields are set, and every caller of the getter gets that same object.
 */
package com.ixnotec.vlibforge.mixin.client;

import com.ixnotec.vlibforge.event.ForgeClientEventRegistry;
import com.ixnotec.vlibmc.VLibMCClient;
import com.ixnotec.vlibmc.mod.event.BaseClientEventRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VLibMCClient.class)
public class VLibClientMixin {

    private static final ForgeClientEventRegistry CLIENT_EVENT_REGISTRY = new ForgeClientEventRegistry();

    @Inject(
            remap = false,
            method = "getClientEventRegistry()Lcom/ixnotec/vlibmc/mod/event/BaseClientEventRegistry;",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void injectClientEventRegistry(CallbackInfoReturnable<BaseClientEventRegistry> cir) {
        cir.setReturnValue(CLIENT_EVENT_REGISTRY);
    }
}
