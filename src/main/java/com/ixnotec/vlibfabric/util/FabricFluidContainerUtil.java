/*
 * Builds fluid stacks for the shared fluid-container interface with FabricFluidStack, and decodes
 * stacks from a network buffer, where a leading false flag stands for the shared empty stack.
 */
package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlibfabric.fluid.FabricFluidStack;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.container.fluid.IFluidContainerUtil;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.material.Fluid;

public class FabricFluidContainerUtil implements IFluidContainerUtil {
    @Override
    public IFluidStack createFluidStack(Fluid fluid, int amount) {
        // Passes a null tag, so this form equals the three-argument form with no tag.
        return new FabricFluidStack(fluid, amount, null);
    }

    @Override
    public IFluidStack createFluidStack(Fluid fluid, int amount, CompoundTag tag) {
        return new FabricFluidStack(fluid, amount, tag);
    }

    /**
     * Reads what writeToPacket wrote: a true flag, then the fluid id, the amount and the tag; a
     * false flag is the empty stack.
     */
    @Override
    public IFluidStack readFromPacket(FriendlyByteBuf buf) {
        if (!buf.readBoolean()) {
            // Returns the shared EMPTY instance, and nothing more is read from the buffer for an
            // empty entry.
            return this.getEmptyStack();
        }
        Fluid fluid = RegistryUtil.getFluidFromID(new VLID(buf.m_130277_()));
        int amount = buf.m_130242_();
        return new FabricFluidStack(fluid, amount, buf.m_130260_());
    }

    @Override
    public IFluidStack getEmptyStack() {
        return FabricFluidStack.EMPTY;
    }

}
