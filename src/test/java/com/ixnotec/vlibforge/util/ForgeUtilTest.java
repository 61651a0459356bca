/*
 * Exercises two Forge loader services. A fluid stack round-trips through a packet buffer with its
 * fluid, amount and tag kept, and an empty stack reads back as the shared empty one. A fuel value
 * registered for one item shows up only on that item's furnace burn-time event when posted to the
 * game bus.
 */
package com.ixnotec.vlibforge.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import io.netty.buffer.Unpooled;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

import org.junit.jupiter.api.Test;

/**
 * The Forge loader services: fluid stacks as the fluid ingredients and raw fluid values send them,
 * and fuel values as a furnace asks the game bus for them.
 */
class ForgeUtilTest {

    @Test
    void aFluidStackReadsBackFromThePacketItWasWrittenToAndAnEmptyOneReadsAsEmpty() {
        ForgeFluidUtil util = new ForgeFluidUtil();
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("heat", 7);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        util.writeToPacket(buf, util.createFluidStack(Fluids.f_76193_, 250, tag));
        util.writeToPacket(buf, util.createFluidStack(Fluids.f_76195_, 0));

        IFluidStack read = util.readFromPacket(buf);
        assertSame(Fluids.f_76193_, read.getFluid());
        assertEquals(250, read.getAmount());
        // Amount 1000 against the 250 read back: isFluidEqual is expected to compare only the
        // fluid and the tag.
        assertTrue(read.isFluidEqual(util.createFluidStack(Fluids.f_76193_, 1000, tag.m_6426_())));
        // The zero-amount stack must come back as the same shared empty instance, not as a new
        // stack.
        assertSame(util.getEmptyStack(), util.readFromPacket(buf));
        // The shared empty stack must itself report empty, so callers can test with isEmpty rather
        // than by identity.
        assertTrue(util.getEmptyStack().isEmpty());
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void aFuelValueIsTheBurnTimeOfItsItemAlone() {
        // Registering the value is expected to hook a listener on the game bus; nothing else is
        // set up before the events are posted.
        new ForgeRegistryUtil().setFuelValue(Items.f_42415_, 1600);
        // Both events are built with 0 passed in, so a 0 afterwards shows that no handler changed
        // the value.
        FurnaceFuelBurnTimeEvent fuel = new FurnaceFuelBurnTimeEvent(new ItemStack(Items.f_42415_), 0);
        // A different item, looked up by id in the item registry, to prove the value is not
        // applied to every item.
        FurnaceFuelBurnTimeEvent other = new FurnaceFuelBurnTimeEvent(new ItemStack(BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation("iron_ingot")).orElseThrow()), 0);
        MinecraftForge.EVENT_BUS.post(fuel);
        MinecraftForge.EVENT_BUS.post(other);
        assertEquals(1600, fuel.getBurnTime());
        assertEquals(0, other.getBurnTime());
    }
}
