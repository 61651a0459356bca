/*
 * Holds a fixed number of item slots in a list filled with the empty stack, along with a mode per
 * slot and a replaceable predicate that decides what may go in each slot. Every change goes
 * through method_5431, which notifies any registered listeners. method_5447 caps each stored stack
 * at the container's per-stack limit. addItem first tops up matching stacks and then puts what is
 * left into the first empty slot. Contents are saved and loaded with ItemStackUtils.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.logic.lambda.Function2a;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;
import com.ixnotec.vlibmc.world.container.item.base.InventoryChangedListener;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;

public class VLContainer implements ISerializableContainer {

    /**
     * The empty stack used to fill new slots and returned for "nothing".
     */
    protected static final class_1799  E = class_1799.field_8037;

    protected class_2371<class_1799> contents;
    /**
     * The constructor stores this list as given, so its size fixes the slot count, and copies and
     * getSlotModes share the same list.
     */
    protected List<IOMode> slotModes;

    /**
     * The default predicate accepts any stack in any slot; method_5437 asks this predicate.
     */
    protected Function2a<Integer, class_1799, Boolean> canPlace = (i, is) -> true;

    protected List<InventoryChangedListener> listeners;

    public VLContainer(List<IOMode> slots) {
        this.contents = class_2371.method_10213(slots.size(), E);
        this.slotModes = slots;
    }

    public VLContainer(IOMode... slots) {
        this(Lists.newArrayList(slots));
    }

    /**
     * Every slot gets the BOTH mode.
     */
    public VLContainer(int size) {
        this(class_2371.method_10213(size, IOMode.BOTH));
    }

    /**
     * A null predicate is ignored, and the current one stays in place.
     */
    public void setCanPlace(Function2a<Integer, class_1799, Boolean> canPlace){
        if(canPlace == null){
            return;
        }
        this.canPlace = canPlace;
    }

    @Override
    public boolean method_5437(int index, class_1799 stack) {
        return canPlace.execute(index, stack);
    }

    @Override
    public ISerializableContainer copy(boolean withData) {
        // The new container starts with the default predicate and no listeners. Stacks copied in
        // through method_5447 are capped at the per-stack limit.
        VLContainer inv = new VLContainer(slotModes);
        if(withData){
            int i = 0;
            for(class_1799 is : contents){
                inv.method_5447(i, is.method_7972());

                i++;
            }
        }
        return inv;
    }

    @Override
    public ISerializableContainer copyWithValidators(boolean withData) {
        // Same as copy, but the copy shares this container's placement predicate.
        VLContainer inv = (VLContainer)copy(withData);
        inv.canPlace = canPlace;
        return inv;
    }

    //INBTSerializer

    @Override
    public class_2487 serializeNBT() {
        class_2487 inv = new class_2487();
        ItemStackUtils.saveAllItems(inv, contents);
        return inv;
    }

    @Override
    public void deserializeNBT(class_2487 compoundNBT) {
        // The list keeps its size, because loading only replaces entries at saved indices.
        ItemStackUtils.loadAllItems(compoundNBT, contents);
    }

    @Override
    public boolean method_5442() {
        for(class_1799 slot : contents) {
            if(!slot.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void method_5431() {
        // The listener list is only created by addListener, so notifying does nothing until a
        // listener has been added.
        if (listeners != null) {
            for (InventoryChangedListener listener : listeners) {
                listener.containerChanged(this);
            }
        }
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // No player is ever allowed to use this container.
        return false;
    }

    @Override
    public void method_5448() {
        // Clearing the list resets every slot to the empty default; the list keeps its length.
        contents.clear();
        this.method_5431();
    }

    @Override
    public String toString() {
        return contents.stream().filter(stack -> !stack.method_7960()).collect(Collectors.toList()).toString();
    }

    @Override
    public IOMode getSlotMode(int slot) {
        return slotModes.get(slot);
    }

    @Override
    public List<IOMode> getSlotModes() {
        return slotModes;
    }

    /**
     * Throws for any index outside 0..size-1; the message states the upper bound as the size.
     */
    protected void validateSlotIndex(int slot) {
        if (slot >= 0 && slot < contents.size())
            return;
        throw new RuntimeException("Slot " + slot + " is outside of inventorys range: [0-" + contents.size() + "]");
    }

    public void addListener(InventoryChangedListener listener) {
        if (listeners == null) {
            listeners = Lists.newArrayList();
        }
        listeners.add(listener);
    }

    public void removeListener(InventoryChangedListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Works on a copy and returns what did not fit. Example: a slot holds 60 of an item with a
     * limit of 64 and 10 more are added; the slot is topped up to 64, and the remaining 6 go to
     * the first empty slot. If there is no empty slot, the 6 are returned.
     */
    public class_1799 addItem(class_1799 stack){
        class_1799 copy = stack.method_7972();
        this.add(copy);
        if(copy.method_7960()){
            return class_1799.field_8037;
        }
        this.putInEmpty(copy);
        return copy.method_7960() ? class_1799.field_8037 : copy;
    }

    /**
     * Puts the whole remainder into the first empty slot only. Because method_5447 may cap the
     * placed copy, the item is reduced just by what was kept, and any excess is returned to
     * addItem.
     */
    private void putInEmpty(class_1799 item){
        for (int i = 0; i < this.method_5439(); i++) {
            class_1799 slot = this.method_5438(i);
            if (slot.method_7960()) {
                class_1799 put = item.method_7972();
                this.method_5447(i, put);
                item.method_7934(put.method_7947());
                return;
            }
        }
    }

    private void add(class_1799 item){
        // Every slot is visited and each matching slot is filled in turn, stopping once the stack
        // is used up.
        for (int i = 0; i < this.method_5439(); i++) {
            class_1799 slot = this.method_5438(i);
            if (class_1799.method_31577(slot, item)) { //Check if same item and data
                this.combine(item, slot);
                if (item.method_7960()) {
                    return;
                }
            }
        }
    }

    private void combine(class_1799 stack, class_1799 slot) {
        // The slot is filled up to the smaller of the container limit and the item's own max size.
        // Listeners are notified only when at least one item moved.
        int maxStack = Math.min(this.method_5444(), slot.method_7914());
        int insertable = Math.min(stack.method_7947(), maxStack - slot.method_7947());
        if (insertable > 0) {
            slot.method_7933(insertable);
            stack.method_7934(insertable);
            this.method_5431();
        }
    }

    public List<class_1799> getAllReadOnly() {
        // A read-only view of the live list; it shows later changes and rejects writes.
        return Collections.unmodifiableList(contents);
    }

    @Override
    public class_1799 method_5438(int slot) {
        // An out-of-range index yields the empty stack instead of throwing.
        return slot >= 0 && slot < contents.size() ? contents.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amnt) {
        // Listeners are notified even when nothing was removed.
        class_1799 split = ItemStackUtils.getAndSplit(contents, slot, amnt);
        this.method_5431();
        return split;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // An out-of-range index throws from the list here. Listeners are notified before the slot
        // is cleared, so during the callback the slot still holds the stack.
        class_1799 stack = contents.get(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        this.method_5431();
        contents.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The caller's own stack object is stored and then trimmed in place: with a limit of 64, a
        // stack of 100 is cut to 64, and the caller sees that change too.
        contents.set(slot, stack);
        if (!stack.method_7960() && stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }
        this.method_5431();
    }

    @Override
    public int method_5439() {
        return contents.size();
    }
}
