package com.ixnotec.vlibmc.world.container.item.util;

import com.ixnotec.vlib.util.annotations.NotNull;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

/**
 * Stack helpers for the containers: saving and loading slot lists, splitting and comparing stacks.
 */
public class ItemStackUtil {

    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> list) {
        return saveAllItems(tag, "items", list, true);
    }

    /**
     * Only non-empty stacks are written, each with its index under "slot" so gaps survive a
     * reload. With saveEmpty false and nothing to write, the key is omitted.
     */
    public static CompoundTag saveAllItems(CompoundTag tag, String key, NonNullList<ItemStack> list, boolean saveEmpty) {
        ListTag listnbt = new ListTag();

        for (int i = 0; i < list.size(); ++i) {
            ItemStack itemstack = list.get(i);
            if (!itemstack.m_41619_()) {
                CompoundTag compoundnbt = new CompoundTag();
                compoundnbt.m_128405_("slot", i);
                itemstack.m_41739_(compoundnbt);
                listnbt.add(compoundnbt);
            }
        }

        if (!listnbt.isEmpty() || saveEmpty) {
            tag.m_128365_(key, listnbt);
        }

        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> list) {
        loadAllItems(tag, "items", list);
    }

    public static void loadAllItems(CompoundTag tag, String key, NonNullList<ItemStack> list) {
        ListTag listnbt = tag.m_128437_(key, 10);
        list.clear();

        for (int i = 0; i < listnbt.size(); ++i) {
            CompoundTag compoundnbt = listnbt.m_128728_(i);
            // The full saved index is used; indices outside the list are skipped. Slots missing from the tag
            // are left empty.
            int j = compoundnbt.m_128451_("slot");
            if (j >= 0 && j < list.size()) {
                list.set(j, ItemStack.m_41712_(compoundnbt));
            }
        }
    }

    /**
     * Saves the stacks as saveAllItems does and the list's size beside them, under key + "_size".
     */
    public static CompoundTag saveSized(CompoundTag tag, String key, NonNullList<ItemStack> list, boolean saveEmpty) {
        tag.m_128405_(key + "_size", list.size());
        return saveAllItems(tag, key, list, saveEmpty);
    }

    /**
     * A new list of the saved size holding the saved stacks.
     */
    public static NonNullList<ItemStack> loadSized(CompoundTag tag, String key) {
        NonNullList<ItemStack> list = NonNullList.m_122780_(tag.m_128451_(key + "_size"), ItemStack.f_41583_);
        loadAllItems(tag, key, list);
        return list;
    }

    /**
     * Takes up to amount from sourceStack in place and returns it as a new stack. Example: a
     * source of 10 with amount 15 returns 10 and leaves the source empty.
     */
    public static ItemStack split(ItemStack sourceStack, int amount) {
        int i = Math.min(amount, sourceStack.m_41613_());
        ItemStack itemstack = sourceStack.m_41777_();
        if (i == 0) {
            itemstack = ItemStack.f_41583_;
        } else {
            itemstack.m_41764_(i);
        }

        sourceStack.m_41774_(i);
        return itemstack;
    }

    public static ItemStack getAndSplit(List<ItemStack> contents, int index, int count) {
        // Returns empty for a bad index, an empty slot or a count of 0 or less; otherwise shrinks
        // the stored stack in place.
        return index >= 0 && index < contents.size() && !contents.get(index).m_41619_() && count > 0 ? split(contents.get(index), count) : ItemStack.f_41583_;
    }

    public static boolean canItemStacksStack(@NotNull ItemStack first, @NotNull ItemStack second) {
        // first must be non-empty, and the tags must both be absent or be equal.
        return !first.m_41619_() && areSame(first, second);
    }

    /**
     * Same item and same tag (the damage is kept in the tag), and stack1 holds no more than its
     * item's stack size.
     */
    public static boolean canCombine(ItemStack stack1, ItemStack stack2) {
        return areSame(stack1, stack2) && stack1.m_41613_() <= stack1.m_41741_();
    }

    /**
     * Same item and tags, whatever the counts.
     */
    public static boolean areSame(ItemStack stack1, ItemStack stack2) {
        return stack1.m_41720_() == stack2.m_41720_() && Objects.equals(stack1.m_41783_(), stack2.m_41783_());
    }
}
