/*
 * Static helpers for item stacks: editing the display compound and its lore list, checking whether
 * two stacks can merge, splitting counts out of stacks held in lists, and writing or reading a
 * slot list to and from a compound under "items". The split helpers change the source stack in
 * place, while the merge checks only read their arguments.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;

public class ItemStackUtils {
    /**
     * Returns null for every name.
     */
    public static class_1799 getItemFromString(String name) {
        return null;
    }

    public static class_1799 getItemFromID(VLID id) {
        return null;
    }

    /**
     * Creates an empty compound under "display" when that key is not present with the required
     * type, then reads it back, so the caller gets the stored compound and can edit it in place.
     */
    public static class_2487 getOrCreateDisplayTag(@NotNull class_1799 stack){
        if(!stack.method_7948().method_10573("display",10)){
            stack.method_7948().method_10566("display", new class_2487());
        }
        return stack.method_7948().method_10562("display");
    }

    public static void setDisplayTag(@NotNull class_1799 stack, class_2487 tag){
        stack.method_7959("display", tag);
    }

    /**
     * The list is fetched through the display compound a second time, so the result is the stored
     * list.
     */
    public static class_2499 getOrCreateLoreTag(@NotNull class_1799 stack){
        class_2487 dt = getOrCreateDisplayTag(stack);
        if(!dt.method_10545("Lore")){
            dt.method_10566("Lore", new class_2499());
        }
        return getOrCreateDisplayTag(stack).method_10554("Lore", 8);
    }

    public static void setLoreTag(@NotNull class_1799 stack, class_2499 list){
        class_2487 dt = getOrCreateDisplayTag(stack);
        dt.method_10566("Lore", list);
        setDisplayTag(stack, dt);
    }

    /**
     * The text is stored in its serialised string form at the end of the list, and then the list
     * and display compound are written back onto the stack.
     */
    public static void addLore(@NotNull class_1799 stack, class_2561 lore){
        class_2499 oldLoreTag = getOrCreateLoreTag(stack);
        oldLoreTag.method_10531(oldLoreTag.size(), class_2519.method_23256(class_2561.class_2562.method_10867(lore)));
        setLoreTag(stack, oldLoreTag);
    }

    /**
     * Needs a non-empty first stack, the same item, and either no data on both or equal data; two
     * empty stacks give false.
     */
    public static boolean canItemStacksStack(@NotNull class_1799 first, @NotNull class_1799 second) {
        if (!first.method_7960() && first.method_7962(second) && first.method_7985() == second.method_7985()) {
            return !first.method_7985() || first.method_7969().equals(second.method_7969());
        } else {
            return false;
        }
    }

    /**
     * Only a size of exactly 0 gives the empty stack; any other size, negative included, is copied
     * as it is.
     */
    @NotNull
    public static class_1799 copyWithSize(@NotNull class_1799 stack, int size) {
        if (size == 0)
            return class_1799.field_8037;

        class_1799 copy = stack.method_7972();
        copy.method_7939(size);
        return copy;
    }

    public static class_2487 saveAllItems(class_2487 tag, class_2371<class_1799> list) {
        return saveAllItems(tag, list, true);
    }

    /**
     * Empty stacks are skipped and each saved stack records its index under "slot", so [A, empty,
     * B] writes entries for slots 0 and 2. When nothing was saved and saveEmpty is false, no
     * "items" key is written; the two-argument form passes true.
     */
    public static class_2487 saveAllItems(class_2487 tag, class_2371<class_1799> list, boolean saveEmpty) {
        class_2499 listnbt = new class_2499();

        for(int i = 0; i < list.size(); ++i) {
            class_1799 itemstack = list.get(i);
            if (!itemstack.method_7960()) {
                class_2487 compoundnbt = new class_2487();
                compoundnbt.method_10569("slot", i);
                itemstack.method_7953(compoundnbt);
                listnbt.add(compoundnbt);
            }
        }

        if (!listnbt.isEmpty() || saveEmpty) {
            tag.method_10566("items", listnbt);
        }

        return tag;
    }

    public static void loadAllItems(class_2487 tag, class_2371<class_1799> list) {
        // Reads "items" as a list of compounds; a missing key yields no entries, so the list is
        // left as it was.
        class_2499 listnbt = tag.method_10554("items", 10);

        for (int i = 0; i < listnbt.size(); ++i) {
            class_2487 compoundnbt = listnbt.method_10602(i);
            // The full saved index is used; indices outside the list are skipped. Slots missing from
            // the tag keep their current contents.
            int j = compoundnbt.method_10550("slot");
            if (j >= 0 && j < list.size()) {
                list.set(j, class_1799.method_7915(compoundnbt));
            }
        }
    }

    public static boolean isEmpty(class_2371<class_1799> inv){
        for(class_1799 itemstack : inv) {
            if (!itemstack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes min(amount, count) out of the source in place: with 5 in the source, asking for 8
     * returns 5 and leaves the source at 0. A result of 0 gives the empty stack.
     */
    public static class_1799 split(class_1799 sourceStack, int amount) {
        int i = Math.min(amount, sourceStack.method_7947());
        class_1799 itemstack = sourceStack.method_7972();
        if (i == 0) {
            itemstack = class_1799.field_8037;
        } else {
            itemstack.method_7939(i);
        }

        sourceStack.method_7934(i);
        return itemstack;
    }

    /**
     * Returns the empty stack for an index out of range, an empty slot or a count of 0 or less;
     * otherwise the stack in the list is reduced in place.
     */
    public static class_1799 getAndSplit(List<class_1799> contents, int index, int count) {
        return index >= 0 && index < contents.size() && !contents.get(index).method_7960() && count > 0 ? split(contents.get(index), count) : class_1799.field_8037;
    }

    /**
     * Returns the stack that was in the slot and leaves the empty stack there; an out-of-range
     * index changes nothing.
     */
    public static class_1799 getAndRemove(List<class_1799> contents, int index) {
        return index >= 0 && index < contents.size() ? contents.set(index, class_1799.field_8037) : class_1799.field_8037;
    }

    /**
     * Compares item and damage, then rejects a first stack already above its own max size, and
     * finally compares the two stacks' data. The second stack's count is not checked.
     */
    public static boolean canCombine(class_1799 stack1, class_1799 stack2) {
        if (stack1.method_7909() != stack2.method_7909()) {
            return false;
        } else if (stack1.method_7919() != stack2.method_7919()) {
            return false;
        } else if (stack1.method_7947() > stack1.method_7914()) {
            return false;
        } else {
            return class_1799.method_7975(stack1, stack2);
        }
    }
}
