/*
 * Replaces the return values of three VLibMC getters with the test's own parts:
 * LoaderParts.INSTANCE as the mod util and network handler, and one FabricFluidContainerUtil for
 * fluids.
 */
package com.ixnotec.vlibmc.data.testmixin;

import com.ixnotec.vlibfabric.util.FabricFluidContainerUtil;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.data.jobs.LoaderParts;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.mod.IModUtil;
import com.ixnotec.vlibmc.world.container.fluid.IFluidContainerUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands the tests' loader parts, and the Fabric side's fluid helpers, to VLibMC's getters, the way
 * a loader's mixin hands in its own.
 */
@Mixin(VLibMC.class)
public class VLibMCMixin {

    /**
     * Created once and returned on every call.
     */
    private static final IFluidContainerUtil FLUIDS = new FabricFluidContainerUtil();

    /**
     * Injected at RETURN with cancellable, so the getter's own result is replaced; remap=false
     * keeps the method name as written.
     */
    @Inject(method = "getModUtil()Lcom/ixnotec/vlibmc/mod/IModUtil;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void modUtil(CallbackInfoReturnable<IModUtil> cir) {
        cir.setReturnValue(LoaderParts.INSTANCE);
    }

    @Inject(method = "getNetworkHandler()Lcom/ixnotec/vlibmc/io/network/INetworkHandler;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void networkHandler(CallbackInfoReturnable<INetworkHandler> cir) {
        cir.setReturnValue(LoaderParts.INSTANCE);
    }

    @Inject(method = "getFluidContainerUtil()Lcom/ixnotec/vlibmc/world/container/fluid/IFluidContainerUtil;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void fluidContainerUtil(CallbackInfoReturnable<IFluidContainerUtil> cir) {
        cir.setReturnValue(FLUIDS);
    }
}
