/*
 * Makes VLibMC's static util getters hand out Forge implementations. Each injection runs at its
 * getter's return and overwrites whatever the getter was about to return with one shared instance
 * held here. The five instances are created once with this class's static fields, so repeated
 * calls to a getter always yield the same object. The injections are independent of each other and
 * need no call order.
 */
package com.ixnotec.vlibforge.mixin.common;

import com.ixnotec.vlibforge.util.ForgeFluidUtil;
import com.ixnotec.vlibforge.util.ForgeModUtil;
import com.ixnotec.vlibforge.util.ForgeRegistryUtil;
import com.ixnotec.vlibforge.util.ForgeUIUtil;
import com.ixnotec.vlibforge.util.ForgeWorldUtil;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.mod.IModUtil;
import com.ixnotec.vlibmc.mod.registry.IRegistryUtil;
import com.ixnotec.vlibmc.ui.IUIUtil;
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
     * One instance per util, kept for the life of the class; callers may hold on to what a getter
     * returns, since these final fields are never replaced.
     */
    private static final ForgeModUtil MOD_UTIL = new ForgeModUtil();
    private static final ForgeFluidUtil FLUID_UTIL = new ForgeFluidUtil();
    private static final ForgeWorldUtil WORLD_UTIL = new ForgeWorldUtil();
    private static final ForgeRegistryUtil REGISTRY_UTIL = new ForgeRegistryUtil();
    private static final ForgeUIUtil UI_UTIL= new ForgeUIUtil();

    private static final IWorldlyItemContainerUtil ITEM_CONTAINER_UTIL = null;

    /**
     * remap is off because the target is a library method, not a game method with remapped names.
     * The descriptor must match the getter exactly, or the injection finds no target.
     */
    @Inject(
            remap = false,
            method = "getModUtil()Lcom/ixnotec/vlibmc/mod/IModUtil;",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void injectModUtil(CallbackInfoReturnable<IModUtil> cir) {
        // Because the injection is cancellable, setReturnValue replaces the value the getter
        // computed.
        cir.setReturnValue(MOD_UTIL);
    }

    @Inject(
            remap = false,
            method = "getFluidContainerUtil()Lcom/ixnotec/vlibmc/world/container/fluid/IFluidContainerUtil;",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void injectFluidUtil(CallbackInfoReturnable<IFluidContainerUtil> cir) {
        cir.setReturnValue(FLUID_UTIL);
    }

    @Inject(
            remap = false,
            method = "getWorldUtil()Lcom/ixnotec/vlibmc/world/IWorldUtil;",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void injectWorldUtil(CallbackInfoReturnable<IWorldUtil> cir) {
        cir.setReturnValue(WORLD_UTIL);
    }

    @Inject(
            remap = false,
            method = "getRegistryUtil()Lcom/ixnotec/vlibmc/mod/registry/IRegistryUtil;",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void injectRegistryUtil(CallbackInfoReturnable<IRegistryUtil> cir) {
        cir.setReturnValue(REGISTRY_UTIL);
    }

    @Inject(
            remap = false,
            method = "getUIUtil()Lcom/ixnotec/vlibmc/ui/IUIUtil;",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void injectUIUtil(CallbackInfoReturnable<IUIUtil> cir) {
        cir.setReturnValue(UI_UTIL);
    }

}
