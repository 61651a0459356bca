/*
 * Checks that a fluid stack written to a packet buffer reads back with its fluid, amount and tag,
 * that a zero-amount stack reads back as the shared empty stack, and that the two writes fill the
 * buffer exactly.
 */
package com.ixnotec.vlibfabric.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.material.Fluids;

import org.junit.jupiter.api.Test;

/**
 * Fluid stacks on Fabric, as the fluid ingredients and raw fluid values send them.
 */
class FabricFluidContainerUtilTest {

    private final FabricFluidContainerUtil util = new FabricFluidContainerUtil();

    @Test
    void aStackReadsBackFromThePacketItWasWrittenToAndAnEmptyOneReadsAsEmpty() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("heat", 7);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        util.writeToPacket(buf, util.createFluidStack(Fluids.f_76193_, 250, tag));
        util.writeToPacket(buf, util.createFluidStack(Fluids.f_76195_, 0));

        IFluidStack read = util.readFromPacket(buf);
        assertSame(Fluids.f_76193_, read.getFluid());
        assertEquals(250, read.getAmount());
        // The amount here is 1000 against the 250 read back, so isFluidEqual must pass on fluid
        // and tag alone; the tag from m_6426_ shows the written tag survived the trip.
        assertTrue(read.isFluidEqual(util.createFluidStack(Fluids.f_76193_, 1000, tag.m_6426_())));
        // assertSame, not assertEquals: the zero-amount stack of the other fluid must come back as
        // the one shared empty instance.
        assertSame(util.getEmptyStack(), util.readFromPacket(buf));
        // Leftover bytes would mean the writer and the reader disagree on the layout of a stack.
        assertEquals(0, buf.readableBytes());
    }
}
