package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlibmc.world.container.fluid.IFluidContainerUtil;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3611;

/**
 * Fabric implementation of the fluid stack helpers declared by IFluidContainerUtil, covering
 * creation, packet reading and the empty stack.
 */
public class FabricFluidContainerUtil implements IFluidContainerUtil {
    @Override
    public IFluidStack createFluidStack(class_3611 fluid, int amount) {
        return null;
    }

    @Override
    public IFluidStack createFluidStack(class_3611 fluid, int amount, class_2487 tag) {
        return null;
    }

    @Override
    public IFluidStack readFromPacket(class_2540 buf) {
        return null;
    }

    @Override
    public IFluidStack getEmptyStack() {
        return null;
    }

}
