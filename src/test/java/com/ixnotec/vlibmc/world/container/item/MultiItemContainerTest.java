/*
 * Tests MultiItemContainer, which joins sub-containers into one run of global slot numbers,
 * together with its listeners, per-slot limits, resizing of parts, filters and save data. It also
 * covers FacingMultiItemContainer, whose per-slot side configuration is read relative to the block
 * entity's facing. Last, it sends a SidedConfigPacket through a byte buffer and checks when it
 * reaches the block entity. TestBlockEntity supplies the facing and records delivered packets;
 * IRON and diamonds come from ItemContainerTest.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlibforge.mixin.common.blockentity.WrappedContainer;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigPacket;
import com.ixnotec.vlibmc.world.container.item.filter.ItemFilter;
import com.ixnotec.vlibmc.world.container.item.filter.ItemStackFilterTypeRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

import static com.ixnotec.vlibmc.world.container.item.ItemContainerTest.IRON;
import static com.ixnotec.vlibmc.world.container.item.ItemContainerTest.diamonds;
import static org.junit.jupiter.api.Assertions.*;

class MultiItemContainerTest {

    @Test
    void globalSlotsMapToTheSubContainersAndSaveThem() {
        ItemContainer a = new ItemContainer(2), b = new ItemContainer(3);
        // Global slots 0 and 1 map to a and slots 2 to 4 map to b, so global 3 is b's slot 1 and
        // global 1 is a's slot 1; writes through either view show through the other.
        MultiItemContainer m = new MultiItemContainer(a, b);
        assertEquals(5, m.m_6643_());

        m.m_6836_(3, diamonds(5));
        a.m_6836_(1, diamonds(7));
        assertEquals(5, b.m_8020_(1).m_41613_());
        assertEquals(7, m.m_8020_(1).m_41613_());
        assertSame(b, m.getContainerFromSlot(2));
        // Removing 2 of the 5 leaves 3, which the loaded copy reports below.
        assertEquals(2, m.m_7407_(3, 2).m_41613_());

        // The target is built from parts of the same sizes in the same order, so each saved global
        // slot lands in the matching part.
        MultiItemContainer loaded = new MultiItemContainer(new ItemContainer(2), new ItemContainer(3));
        loaded.deserializeNBT(m.serializeNBT());
        assertEquals(7, loaded.m_8020_(1).m_41613_());
        assertEquals(3, loaded.m_8020_(3).m_41613_());
    }

    @Test
    void listenersSeeTheSlotAsChanged() {
        MultiItemContainer m = new MultiItemContainer(new ItemContainer(1), new ItemContainer(2));
        List<Integer> seen = new ArrayList<>();
        // The listener reads global slot 2 when it runs; recording 5 and then 3 shows it fires
        // after each change is applied, once per change and in order.
        m.addListener(c -> seen.add(c.m_8020_(2).m_41613_()));
        m.m_6836_(2, diamonds(5));
        m.m_7407_(2, 2);
        assertEquals(List.of(5, 3), seen);
    }

    @Test
    void emptyAndPerSlotSubContainersAnswerForTheirOwnSlots() {
        // A part whose own slot 0 is limited to 8; as global slot 1 it reports 8 and global slot 2
        // reports 64, so the global index is translated before the part is asked.
        ItemContainer perSlot = new ItemContainer(2) {
            @Override
            public int getMaxStackSize(int slot) {
                return slot == 0 ? 8 : 64;
            }
        };
        MultiItemContainer m = new MultiItemContainer(new ItemContainer(1), perSlot);
        assertEquals(8, m.getMaxStackSize(1));
        assertEquals(64, m.getMaxStackSize(2));
        // Global 0 lies in a plain part and takes all 20; global 1 lies in a part capped at 8 and
        // returns 12.
        MultiItemContainer mixed = new MultiItemContainer(new ItemContainer(1), new FixedStackSizeItemContainer(8, 1));
        assertTrue(mixed.insertItemStack(0, new ItemStack(IRON, 20), false).m_41619_());
        assertEquals(12, mixed.insertItemStack(1, new ItemStack(IRON, 20), false).m_41613_());

        ResizableContainer part = new ResizableContainer(3);
        MultiItemContainer resized = new MultiItemContainer(part, new ItemContainer(1));
        // Shrinking a part after it has been joined is reflected in the total: 2 plus 1 is 3.
        part.setSize(2);
        assertEquals(3, resized.m_6643_());

        MultiItemContainer saved = new MultiItemContainer(new ResizableContainer(2), new ItemContainer(1));
        saved.m_6836_(1, diamonds(5));
        saved.m_6836_(2, new ItemStack(IRON, 3));
        // The fresh container starts with a size-0 resizable part; loading grows it back to 2, so
        // global slots 1 and 2 land in the right parts and slot modes are reported for all 3
        // slots.
        MultiItemContainer fresh = new MultiItemContainer(new ResizableContainer(0), new ItemContainer(1));
        fresh.deserializeNBT(saved.serializeNBT());
        assertEquals(3, fresh.m_6643_());
        assertEquals(5, fresh.m_8020_(1).m_41613_());
        assertEquals(3, fresh.m_8020_(2).m_41613_());
        assertEquals(3, fresh.getSlotModes().size());
    }

    @Test
    void itemFiltersGateTheirSlotsAndSurviveSavesPacketsAndCopies() {
        // The instance initializer of the anonymous subclass puts an iron-only filter on slot 1
        // and leaves slot 0 unfiltered.
        FilteredItemContainer c = new FilteredItemContainer(2) {{ filter.setFilter(1, new ItemFilter(IRON)); }};
        assertFalse(c.m_7013_(1, diamonds(1)));
        assertTrue(c.m_7013_(1, new ItemStack(IRON)));
        assertTrue(c.m_7013_(0, diamonds(1)));
        assertFalse(c.copyWithValidators(true).m_7013_(1, diamonds(1)));

        MultiItemContainer m = new MultiItemContainer(new ItemContainer(1), c);
        // hasFilter takes global indices: the filtered slot 1 of c is global slot 2.
        assertTrue(m.hasFilter(2));
        assertFalse(m.hasFilter(1));

        FilteredItemContainer loaded = new FilteredItemContainer(2);
        // Only the filter's NBT is carried over, so the target's filtering comes from that data
        // alone.
        loaded.filter.deserializeNBT(c.filter.serializeNBT());
        assertTrue(loaded.m_7013_(1, new ItemStack(IRON)));
        assertFalse(loaded.m_7013_(1, diamonds(1)));

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // The filter is written and read back through the registry, so its type and its item must
        // both survive the buffer.
        ItemStackFilterTypeRegistry.get().writeFilter(new ItemFilter(IRON), buf);
        assertTrue(ItemStackFilterTypeRegistry.get().readFilter(buf).test(new ItemStack(IRON)));
    }

    @Test
    void sideConfigAnswersPerDirectionRelativeToTheFacing() {
        TestBlockEntity be = new TestBlockEntity(new BlockPos(0, 0, 0));
        // The block entity faces north; slot 0 comes from an IN part and slot 1 from an OUT part,
        // both are enabled for FORWARD and slot 1 also for DOWN.
        FacingMultiItemContainer<TestBlockEntity> c = new FacingMultiItemContainer<>(be, new ItemContainer(IOMode.IN), new ItemContainer(IOMode.OUT));
        c.getConfig().enableDirection(0, RelativeDirection.FORWARD);
        c.getConfig().enableDirection(1, RelativeDirection.FORWARD);
        c.getConfig().enableDirection(1, RelativeDirection.DOWN);

        // Facing north, FORWARD resolves to NORTH, so that side exposes both slots and DOWN
        // exposes only slot 1.
        assertArrayEquals(new int[]{0, 1}, c.m_7071_(Direction.NORTH));
        assertArrayEquals(new int[]{1}, c.m_7071_(Direction.DOWN));
        // Inserting needs an IN slot enabled on that side and extracting needs an OUT slot enabled
        // there; with no direction only the slot's mode counts.
        assertTrue(c.m_7155_(0, diamonds(1), Direction.NORTH));
        assertFalse(c.m_7155_(1, diamonds(1), Direction.NORTH));
        assertFalse(c.m_7155_(0, diamonds(1), Direction.DOWN));
        assertTrue(c.m_7157_(1, diamonds(1), Direction.DOWN));
        assertFalse(c.m_7157_(0, diamonds(1), Direction.NORTH));
        assertTrue(c.m_7155_(0, diamonds(1), null));
        assertFalse(c.m_7155_(1, diamonds(1), null));

        // Turned east, FORWARD now resolves to EAST, so NORTH exposes nothing and insertion moves
        // to the east side.
        be.facing = Direction.EAST;
        assertArrayEquals(new int[0], c.m_7071_(Direction.NORTH));
        assertTrue(c.m_7155_(0, diamonds(1), Direction.EAST));

        FacingMultiItemContainer<TestBlockEntity> loaded = new FacingMultiItemContainer<>(be, new ItemContainer(IOMode.IN), new ItemContainer(IOMode.OUT));
        // Only the side configuration is checked after loading: slot 1 keeps DOWN and slot 0 never
        // had it.
        loaded.deserializeNBT(c.serializeNBT());
        assertTrue(loaded.getConfig().isEnabled(1, RelativeDirection.DOWN));
        assertFalse(loaded.getConfig().isEnabled(0, RelativeDirection.DOWN));
        // Forge's item handler for the down side holds slot 1 alone, as its slot 0
        FacingMultiItemContainer<TestBlockEntity> limited = new FacingMultiItemContainer<>(be, new ItemContainer(IOMode.IN), new FixedStackSizeItemContainer(16, IOMode.OUT));
        limited.getConfig().enableDirection(1, RelativeDirection.DOWN);
        // The limit of 16 comes from the fixed-size part behind global slot 1.
        assertEquals(16, new WrappedContainer<>(limited, Direction.DOWN).getSlotLimit(0));
    }

    @Test
    void sidedConfigPacketCrossesABufferAndReachesTheBlockEntity() {
        // A negative coordinate and one above 65535 check that the position is not truncated in
        // the buffer.
        BlockPos pos = new BlockPos(3, -4, 70000);
        CompoundTag config = new CompoundTag();
        config.m_128365_("item_config", new CompoundTag());
        // The config nests an int array under UP inside an item_config tag.
        config.m_128469_("item_config").m_128408_("UP", java.util.List.of(2, 0));

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        new SidedConfigPacket(pos, config).toBytes(buf);
        SidedConfigPacket read = new SidedConfigPacket(buf);
        assertEquals(pos, read.getPos());
        assertEquals(config, read.getData());
        // No bytes are left over, so reading consumes exactly what toBytes wrote.
        assertEquals(0, buf.readableBytes());

        Level level = new Level(Level.f_46428_, false);
        TestBlockEntity be = new TestBlockEntity(pos);
        // The block entity is added to the level at the packet's position, where handle looks it
        // up.
        level.m_151523_(be);
        Player sender = new Player(level, new GameProfile(UUID.randomUUID(), "Alex"));
        // The context runs queued work at once and reports a client origin, so each handle call
        // takes effect before the next assertion.
        IContext context = new IContext() {
            public void queueWork(Runnable task) { task.run(); }
            public Player getSender() { return sender; }
            public Side getOriginSide() { return Side.CLIENT; }
            public Level getLevel() { return level; }
        };
        // a player far from the block, as a client can claim any position
        read.handle(() -> context);
        assertEquals(java.util.List.of(), be.received);
        // Moved to within a few blocks of the position, the sender passes the distance check, and
        // the same packet object is handed to receiveData.
        sender.m_6034_(3.5D, -4, 69994.5D);
        read.handle(() -> context);
        assertEquals(java.util.List.of(read), be.received);
    }
}
