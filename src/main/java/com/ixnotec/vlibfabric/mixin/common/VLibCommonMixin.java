/*
 * Swaps the Fabric implementations into VLibMC. Each injection runs at the RETURN of one static
 * getter and replaces whatever it was about to return with a matching instance held here. The
 * seven instances are created once, when the mixed-in static fields initialize. Every later call
 * then returns that same object, so each acts as a process-wide singleton shared by all callers of
 * its getter.
 */
package com.ixnotec.vlibfabric.mixin.common;

import com.ixnotec.vlibfabric.network.FabricNetworkHandler;
import com.ixnotec.vlibfabric.util.FabricFluidContainerUtil;
import com.ixnotec.vlibfabric.util.FabricItemContainerUtil;
import com.ixnotec.vlibfabric.util.FabricModUtil;
import com.ixnotec.vlibfabric.util.FabricRegistryUtil;
import com.ixnotec.vlibfabric.util.FabricUIUtil;
import com.ixnotec.vlibfabric.util.FabricWorldUtil;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.mod.IModUtil;
import com.ixnotec.vlibmc.mod.registry.IRegistryUtil;
import com.ixnotec.vlibmc.ui.IUIUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.IWorldUtil;
import com.ixnotec.vlibmc.world.container.fluid.IFluidContainerUtil;
import com.ixnotec.vlibmc.world.container.item.util.IWorldlyItemContainerUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VLibMC.class)
public class VLibCommonMixin {

    /**
     * Built with the VLID parts valkyrielib and global; since getNetworkHandler always returns
     * this one object, every caller shares it.
     */
    private static final FabricNetworkHandler NETWORK_HANDLER = new FabricNetworkHandler(new VLID("valkyrielib", "global"));
    private static final FabricModUtil MOD_UTIL = new FabricModUtil();
    private static final FabricFluidContainerUtil FLUID_UTIL = new FabricFluidContainerUtil();
    private static final FabricWorldUtil WORLD_UTIL = new FabricWorldUtil();
    private static final FabricRegistryUtil REGISTRY_UTIL = new FabricRegistryUtil();
    private static final FabricUIUtil UI_UTIL = new FabricUIUtil();
    private static final FabricItemContainerUtil ITEM_CONTAINER_UTIL = new FabricItemContainerUtil();

    @Inject(method = "getNetworkHandler()Lcom/ixnotec/vlibmc/io/network/INetworkHandler;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void injectNetworkHandler(CallbackInfoReturnable<INetworkHandler> cir) {
        cir.setReturnValue(NETWORK_HANDLER);
    }

    @Inject(method = "getModUtil()Lcom/ixnotec/vlibmc/mod/IModUtil;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void injectModUtil(CallbackInfoReturnable<IModUtil> cir) {
        cir.setReturnValue(MOD_UTIL);
    }

    /**
     * The descriptor string must match the getter's exact signature including its return type; if
     * the getter's signature changes, this injection no longer finds its target.
     */
    @Inject(method = "getFluidContainerUtil()Lcom/ixnotec/vlibmc/world/container/fluid/IFluidContainerUtil;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void injectFluidUtil(CallbackInfoReturnable<IFluidContainerUtil> cir) {
        cir.setReturnValue(FLUID_UTIL);
    }

    @Inject(method = "getWorldUtil()Lcom/ixnotec/vlibmc/world/IWorldUtil;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void injectWorldUtil(CallbackInfoReturnable<IWorldUtil> cir) {
        cir.setReturnValue(WORLD_UTIL);
    }

    @Inject(method = "getRegistryUtil()Lcom/ixnotec/vlibmc/mod/registry/IRegistryUtil;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void injectRegistryUtil(CallbackInfoReturnable<IRegistryUtil> cir) {
        cir.setReturnValue(REGISTRY_UTIL);
    }

    @Inject(method = "getUIUtil()Lcom/ixnotec/vlibmc/ui/IUIUtil;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void injectUIUtil(CallbackInfoReturnable<IUIUtil> cir) {
        cir.setReturnValue(UI_UTIL);
    }

    /**
     * The item-container util is returned under the worldly item-container interface, so
     * FabricItemContainerUtil has to keep implementing IWorldlyItemContainerUtil.
     */
    @Inject(method = "getItemContainerUtil()Lcom/ixnotec/vlibmc/world/container/item/util/IWorldlyItemContainerUtil;", at = @At("RETURN"), cancellable = true, remap = false)
    private static void injectItemContainerUtil(CallbackInfoReturnable<IWorldlyItemContainerUtil> cir) {
        cir.setReturnValue(ITEM_CONTAINER_UTIL);
    }

}
