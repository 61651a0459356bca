package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.IContainer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ItemContainerTest {

    static ItemStack diamonds(int n) {
        return new ItemStack(Items.f_42415_, n);
    }

    @Test
    void slotsTakeGiveSaveCopyAndReportChanges() {
        ItemContainer c = new ItemContainer(IOMode.IN, IOMode.OUT, IOMode.BOTH);
        List<IContainer> seen = new ArrayList<>();
        c.addListener(seen::add);

        ItemStack rest = c.insertItemStack(0, diamonds(70), false);
        assertEquals(64, c.m_8020_(0).m_41613_());
        assertEquals(6, rest.m_41613_());
        assertSame(c, seen.get(0));
        assertTrue(c.isDirty());
        c.clean();

        assertEquals(10, c.extractItemStack(0, 10, false).m_41613_());
        assertEquals(54, c.m_8020_(0).m_41613_());
        assertTrue(c.isDirty());
        assertTrue(c.addItem(diamonds(20)).m_41619_());
        assertEquals(64, c.m_8020_(0).m_41613_());
        assertEquals(10, c.m_8020_(1).m_41613_());

        ItemContainer loaded = new ItemContainer(3);
        loaded.deserializeNBT(c.serializeNBT());
        assertEquals(64, loaded.m_8020_(0).m_41613_());
        assertEquals(10, loaded.m_8020_(1).m_41613_());
        assertTrue(loaded.m_8020_(2).m_41619_());

        IContainer copy = c.copy(true);
        copy.m_7407_(1, 4);
        assertEquals(6, copy.m_8020_(1).m_41613_());
        assertEquals(10, c.m_8020_(1).m_41613_());
        assertTrue(c.copy(false).m_7983_());
    }
}
