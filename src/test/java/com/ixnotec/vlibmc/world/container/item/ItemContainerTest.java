/*
 * Exercises the item containers through their public calls: insert, extract, addItem, NBT save and
 * load, copies, placement validators, fixed stack caps, resizing, bulk stacks and the static
 * helpers in ItemContainerUtil over vanilla inventories. Each test builds its own containers, so
 * the only shared state is the IRON item and the diamonds helper, which MultiItemContainerTest
 * also imports. Every save check serializes one container and deserializes into a freshly built
 * one. That way each check shows what the NBT carries rather than what a constructor set up.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.IContainer;
import com.ixnotec.vlibmc.world.container.item.util.BulkItemStack;
import com.ixnotec.vlibmc.world.container.item.util.ItemContainerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ItemContainerTest {

    /**
     * Looked up in the built-in item registry by id; orElseThrow makes class initialisation throw
     * if the id is absent, so every test that touches IRON fails at once instead of running with a
     * missing item.
     */
    static final Item IRON = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation("iron_ingot")).orElseThrow();

    /**
     * Builds a stack of n of one fixed item; n may exceed what one slot holds, as the 70 below
     * does, so tests can see how the overflow is handed back.
     */
    static ItemStack diamonds(int n) {
        return new ItemStack(Items.f_42415_, n);
    }

    @Test
    void slotsTakeGiveSaveCopyAndReportChanges() {
        // Three slots, taking their IOModes in argument order.
        ItemContainer c = new ItemContainer(IOMode.IN, IOMode.OUT, IOMode.BOTH);
        List<IContainer> seen = new ArrayList<>();
        // The listener records whatever container it is called with, so the next assertions can
        // check that the container itself is passed and that a listener fires at all.
        c.addListener(seen::add);

        // Of 70 offered to slot 0 with simulate false, 64 go in and the other 6 are returned.
        ItemStack rest = c.insertItemStack(0, diamonds(70), false);
        assertEquals(64, c.m_8020_(0).m_41613_());
        assertEquals(6, rest.m_41613_());
        assertSame(c, seen.get(0));
        assertTrue(c.isDirty());
        // Clearing the dirty flag here lets the following check prove that the extraction alone
        // sets it again.
        c.clean();

        assertEquals(10, c.extractItemStack(0, 10, false).m_41613_());
        assertEquals(54, c.m_8020_(0).m_41613_());
        assertTrue(c.isDirty());
        // With 54 left in slot 0, addItem of 20 tops slot 0 up by 10 to 64 and puts the other 10
        // in slot 1, returning an empty stack.
        assertTrue(c.addItem(diamonds(20)).m_41619_());
        assertEquals(64, c.m_8020_(0).m_41613_());
        assertEquals(10, c.m_8020_(1).m_41613_());

        ItemContainer loaded = new ItemContainer(3);
        // The target already holds 7 iron in slot 2, and after loading that slot is empty, so
        // deserializing replaces the contents instead of merging into them.
        loaded.m_6836_(2, new ItemStack(IRON, 7));
        loaded.deserializeNBT(c.serializeNBT());
        assertEquals(64, loaded.m_8020_(0).m_41613_());
        assertEquals(10, loaded.m_8020_(1).m_41613_());
        assertTrue(loaded.m_8020_(2).m_41619_());

        // copy(true) carries the items: taking 4 of the 10 from the copy's slot 1 leaves 6 there
        // and the original's 10 untouched, while copy(false) yields an empty container.
        IContainer copy = c.copy(true);
        copy.m_7407_(1, 4);
        assertEquals(6, copy.m_8020_(1).m_41613_());
        assertEquals(10, c.m_8020_(1).m_41613_());
        assertTrue(c.copy(false).m_7983_());
    }

    @Test
    void addItemKeepsWhatDoesNotFitAndKeepsStacksWithOtherTagsApart() {
        FixedStackSizeItemContainer c = new FixedStackSizeItemContainer(16, 2);
        // Twenty offered to two empty slots capped at 16: slot 0 ends at 16 and 4 are handed back.
        assertEquals(4, c.addItem(diamonds(20)).m_41613_());
        assertEquals(16, c.m_8020_(0).m_41613_());

        ItemContainer tagged = new ItemContainer(2);
        ItemStack named = diamonds(1);
        CompoundTag name = new CompoundTag();
        name.m_128359_("Name", "Shiny");
        // The stack named carries a CompoundTag, so it must not merge with the plain stack of the
        // same item.
        named.m_41751_(name);
        tagged.addItem(diamonds(1));
        tagged.addItem(named);
        // The plain stack stays alone at count 1 in slot 0 and the tagged one goes to slot 1 with
        // its tag intact.
        assertEquals(1, tagged.m_8020_(0).m_41613_());
        assertEquals(name, tagged.m_8020_(1).m_41783_());
    }

    @Test
    void slotsPastTheFirst256AreSavedAndLoadedInPlace() {
        // Index 280 lies past the first 256 slots; after the round trip the stack is still at 280
        // and slot 24 (280 minus 256) is empty, so the saved index is not cut down to one byte.
        ItemContainer c = new ItemContainer(300);
        c.m_6836_(280, diamonds(3));
        ItemContainer loaded = new ItemContainer(300);
        loaded.deserializeNBT(c.serializeNBT());
        assertEquals(3, loaded.m_8020_(280).m_41613_());
        assertTrue(loaded.m_8020_(24).m_41619_());
    }

    @Test
    void limitedAndLockedSlotsRefuseOtherItemsAndCopiesKeepTheRule() {
        // A one-slot container whose predicate admits only IRON: both of the 2 other items come
        // back, and 2 iron go in fully.
        LimitedItemContainer limited = new LimitedItemContainer(s -> s.m_41720_() == IRON, 1);
        assertEquals(2, limited.insertItemStack(diamonds(2), false).m_41613_());
        assertTrue(limited.insertItemStack(new ItemStack(IRON, 2), false).m_41619_());
        // The extra placement rule admits only counts below 4; a copy made by
        // copyWithValidators(false) still refuses 5 iron, so the rules travel with the copy even
        // when items do not.
        limited.setCanPlace((slot, stack) -> stack.m_41613_() < 4);
        assertFalse(limited.copyWithValidators(false).m_7013_(0, new ItemStack(IRON, 5)));

        LockableSlotItemContainer locked = new LockableSlotItemContainer(2);
        // Slot 0 locked to iron refuses other items and accepts iron at any count, while unlocked
        // slot 1 takes anything; the lock survives both copyWithValidators and a save and load
        // round trip.
        locked.setLock(0, new ItemStack(IRON));
        assertFalse(locked.m_7013_(0, diamonds(1)));
        assertTrue(locked.m_7013_(0, new ItemStack(IRON, 5)));
        assertTrue(locked.m_7013_(1, diamonds(1)));
        assertFalse(locked.copyWithValidators(false).m_7013_(0, diamonds(1)));

        LockableSlotItemContainer loaded = new LockableSlotItemContainer(2);
        loaded.deserializeNBT(locked.serializeNBT());
        assertFalse(loaded.m_7013_(0, diamonds(1)));
    }

    @Test
    void fixedStackSizeCapsEverySlotAndIsSaved() {
        FixedStackSizeItemContainer c = new FixedStackSizeItemContainer(16, 2);
        // Forty spread over two slots capped at 16: 32 fit and 8 come back.
        assertEquals(8, c.insertItemStack(diamonds(40), false).m_41613_());
        assertEquals(16, c.m_8020_(1).m_41613_());
        // Setting a stack directly is clamped to the cap as well, so 40 becomes 16.
        c.m_6836_(0, diamonds(40));
        assertEquals(16, c.m_8020_(0).m_41613_());

        // The target is built with a cap of 64 yet reports 16 after loading, so the cap is part of
        // the saved data, and copy(true) keeps the 16-item stacks.
        FixedStackSizeItemContainer loaded = new FixedStackSizeItemContainer(64, 2);
        loaded.deserializeNBT(c.serializeNBT());
        assertEquals(16, loaded.m_6893_());
        assertEquals(16, loaded.copy(true).m_8020_(1).m_41613_());
    }

    @Test
    void resizableContainerPacksItemsAndKeepsAModePerSlot() {
        // Slot 0 is filled and emptied again and slot 2 holds 4 iron; shrinking to one slot packs
        // that stack into slot 0, and the mode kept is IN, the mode of index 0, not the mode of
        // the slot the stack came from.
        ResizableContainer c = new ResizableContainer(IOMode.IN, IOMode.OUT, IOMode.BOTH);
        c.m_6836_(0, diamonds(3));
        c.m_6836_(2, new ItemStack(IRON, 4));
        c.m_7407_(0, 3);
        c.setSize(1);
        assertEquals(1, c.m_6643_());
        assertEquals(4, c.m_8020_(0).m_41613_());
        assertEquals(List.of(IOMode.IN), c.getSlotModes());
        // Growing back to three slots gives each new slot the mode BOTH.
        c.setSize(3);
        assertEquals(List.of(IOMode.IN, IOMode.BOTH, IOMode.BOTH), c.getSlotModes());

        // Starting from size 0, loading restores the size, all three modes and the packed stack.
        ResizableContainer loaded = new ResizableContainer(0);
        loaded.deserializeNBT(c.serializeNBT());
        assertEquals(3, loaded.m_6643_());
        assertEquals(3, loaded.getSlotModes().size());
        assertEquals(4, loaded.m_8020_(0).m_41613_());
    }

    @Test
    void bulkStackHoldsPastAStackSize() {
        // Holds up to 100 items of one kind: the first 64 all go in, the second 64 fits only 36
        // and returns 28, and a simulated insert of a different item returns the whole stack of 1.
        BulkItemStack bulk = new BulkItemStack(100);
        assertTrue(bulk.insert(diamonds(64), false).m_41619_());
        assertEquals(28, bulk.insert(diamonds(64), false).m_41613_());
        assertEquals(100, bulk.getCount());
        assertEquals(1, bulk.insert(new ItemStack(IRON, 1), true).m_41613_());
        // Extracting 70 of the 100 leaves 30.
        assertEquals(70, bulk.extract(70, false).m_41613_());
        assertEquals(30, bulk.getCount());
        // A maximum lowered below the count takes nothing more and keeps what it holds.
        bulk.setMaxCount(20);
        assertEquals(5, bulk.insert(diamonds(5), false).m_41613_());
        assertEquals(30, bulk.getCount());
        bulk.setMaxCount(100);

        BulkItemStack loaded = new BulkItemStack(100);
        loaded.deserializeNBT(bulk.serializeNBT());
        // A simulated extract of 64 from the reloaded stack returns only 30, so both the item and
        // its count were saved.
        assertEquals(30, loaded.extract(64, true).m_41613_());

        // An empty bulk stack taken through save and load must still accept an item kind it never
        // held; all 5 iron go in.
        BulkItemStack reloadedEmpty = new BulkItemStack(100);
        reloadedEmpty.deserializeNBT(new BulkItemStack(100).serializeNBT());
        assertTrue(reloadedEmpty.insert(new ItemStack(IRON, 5), false).m_41619_());
        assertEquals(5, reloadedEmpty.getCount());
    }

    @Test
    void stacksMoveBetweenVanillaContainers() {
        // Two player inventories with no player behind them.
        Inventory from = new Inventory(null), to = new Inventory(null);
        from.m_6836_(0, diamonds(40));
        to.m_6836_(3, diamonds(60));

        // Slot 3 already holds 60, so of the 10 asked for only 4 fit up to 64; 4 are reported
        // moved and slot 0 drops from 40 to 36.
        assertEquals(4, ItemContainerUtil.moveItem(from, 0, to, 3, 10, false).m_41613_());
        assertEquals(64, to.m_8020_(3).m_41613_());
        assertEquals(36, from.m_8020_(0).m_41613_());
        // Moving up to 64 into empty slot 5 takes the remaining 36 and empties slot 0.
        assertEquals(36, ItemContainerUtil.moveItem(from, 0, to, 5, 64, false).m_41613_());
        assertTrue(from.m_8020_(0).m_41619_());

        // The 30 land in empty slot 0, then the 50 fill slot 0 up to 64 with 34 and put the last
        // 16 in slot 1.
        assertTrue(ItemContainerUtil.putStackInInventoryAllSlots(from, new ItemStack(IRON, 30)).m_41619_());
        assertTrue(ItemContainerUtil.putStackInInventoryAllSlots(from, new ItemStack(IRON, 50)).m_41619_());
        // Shaped checks match slot by slot: a list of 64 and 16 fits slots 0 and 1 exactly, while
        // a map asking 17 from slot 1 fails because it holds 16.
        assertTrue(ItemContainerUtil.canExtractAllShaped(from, List.of(new ItemStack(IRON, 64), new ItemStack(IRON, 16))));
        assertFalse(ItemContainerUtil.canExtractAllShaped(from, Map.of(1, new ItemStack(IRON, 17))));
        // Slot 3 of the target is full at 64, so a fourth single item has no room and the shaped
        // insert fails.
        assertFalse(ItemContainerUtil.canInsertAllShaped(to, List.of(diamonds(1), diamonds(1), diamonds(1), diamonds(1))));
        // Taking 10 from the 36 in slot 5 leaves 26.
        assertEquals(10, ItemContainerUtil.extractItem(to, 5, 10, false).m_41613_());
        assertEquals(26, to.m_8020_(5).m_41613_());
    }
}
