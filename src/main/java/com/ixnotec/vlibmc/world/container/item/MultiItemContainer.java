package com.ixnotec.vlibmc.world.container.item;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Function2a;
import com.ixnotec.vlib.util.math.IntRange;
import com.ixnotec.vlib.util.object.IGetDirty;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.world.base.ISyncable;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.filter.IFiltered;
import com.ixnotec.vlibmc.world.container.item.base.ContainerChangedListener;
import com.ixnotec.vlibmc.world.container.item.base.IContainer;
import com.ixnotec.vlibmc.world.container.item.base.IContainerProvider;
import com.ixnotec.vlibmc.world.container.item.base.IMultiContainer;
import com.ixnotec.vlibmc.world.container.item.base.IResizableContainer;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Joins several containers into one slot space. Each container with slots gets a block of global
 * slots in list order, and rangeMap holds that block under the same id that containerMap uses.
 */
public class MultiItemContainer implements IMultiContainer, IContainerProvider, IFiltered, IResizableContainer, ISyncable {

    /**
     * The size at creation
     */
    protected final int originalSize;

    /**
     * The container's size when recalculated
     */
    protected int containerSize = 0;

    /**
     * The containers.
     */
    protected List<ISerializableContainer> containers = Lists.newArrayList();

    /**
     * A list map of the containers
     */
    protected Map<Integer, ISerializableContainer> containerMap = Maps.newHashMap();

    /**
     * A list map in relation to the containerMap
     */
    protected Map<Integer, IntRange> rangeMap = Maps.newHashMap();

    /**
     * Has this changed since last clean call?
     */
    protected boolean changed = false;

    /**
     * Created on the first addListener call, so it stays null until then; every reader checks for
     * null first.
     */
    private List<ContainerChangedListener> listeners;

    /**
     * sync() forwards to this owner; while it is null, sync() does nothing.
     */
    protected ISyncable owner;

    /**
     * Create a new multi item inventory from the containers
     * Note that adding or removing a slot isn't supported all you can do is turn an existing slot off.
     * @param containers The containers to include
     */
    public MultiItemContainer(ISerializableContainer... containers) {
        this.containers.addAll(Arrays.asList(containers));
        // Each wrapped container gets this as its owner, so a ResizableContainer that loads new
        // contents can call recalculateContainer here.
        this.containers.forEach(c -> c.setOwner(this));
        // Must run before originalSize is read, because m_6643_ returns containerSize, which stays
        // 0 until the ranges are built.
        this.recalculateContainer();
        this.originalSize = this.m_6643_();
    }

    /**
     * Create a new multi item inventory from the containers
     * Note that adding or removing a slot isn't supported all you can do is turn an existing slot off.
     * @param containers The containers to include
     */
    public MultiItemContainer(List<ISerializableContainer> containers) {
        this.containers.addAll(containers);
        this.containers.forEach(c -> c.setOwner(this));
        this.recalculateContainer();
        this.originalSize = this.m_6643_();
    }

    /**
     * In a multi container that wraps up other containers lets let the thing that owns the multi container that owns us.
     * @param owner The syncable that owns us
     */
    @Override
    public void setOwner(ISyncable owner) {
        this.owner = owner;
    }

    /**
     * Try to sync the owner of this container to the client.
     */
    @Override
    public void sync() {
        if (owner != null) {
            // Checked inside the owner test, so a client-side call never reaches the owner.
            if (VLibMC.getModUtil().isClient()) return; // don't sync on client.
            owner.sync();
        }
    }

    /**
     * @param withData Include any data that this apart of (such as slot validators) in the copy
     * @return A copy of this container
     */
    @Override
    public ISerializableContainer copy(boolean withData) {
        // Each wrapped container is copied and the result is a new MultiItemContainer, so the copy
        // starts with no owner and no listeners.
        List<ISerializableContainer> containers = Lists.newArrayList();
        for (ISerializableContainer inv : this.containers) {
            containers.add(inv.copy(withData));
        }
        return new MultiItemContainer(containers);
    }

    /**
     * @param withData Include any data that this apart of (such as slot validators) in the copy
     * @return A copy of this container
     */
    @Override
    public ISerializableContainer copyWithValidators(boolean withData) {
        List<ISerializableContainer> containers = Lists.newArrayList();
        for (ISerializableContainer inv : this.containers) {
            containers.add(inv.copyWithValidators(withData));
        }
        return new MultiItemContainer(containers);
    }

    /**
     * Checks if the item can be placed in the slot
     * @param index the slot index
     * @param stack the item to check
     * @return True if it can, false if not
     */
    @Override
    public boolean m_7013_(int index, ItemStack stack) {
        // A slot outside every range gives -1, and the method then returns false.
        int id = this.getContainerIDFromSlot(index);
        if (id > -1) {
            IContainer inv = this.containerMap.get(id);
            if (inv != null) {
                IntRange ir = this.rangeMap.get(id);
                // The wrapped container is asked with the position its range gives for the index,
                // not with the global index.
                return inv.m_7013_(ir.getPosition(index), stack);
            }
        }
        return false;
    }

    /**
     * Returns the container at id in containerMap
     * @param id the id to get
     * @return the Inventory at container map at id
     */
    public IContainer getByID(int id) {
        if (this.containerMap.containsKey(id)) {
            return this.containerMap.get(id);
        }
        return null;
    }

    /**
     * Gets the container in the containerMap at the slot's calculated id
     * @param index the slot id
     * @return the container map's value at the id
     */
    public IContainer getBySlotIndex(int index) {
        int id = this.getContainerIDFromSlot(index);
        if (id > -1) {
            return this.containerMap.get(id);
        }
        return null;
    }

    /**
     * Get the range from rangeMap
     * @param id the id to get the range at
     * @return the IntRange at rangeMap at id, or a new IntRange(0, 0) if empty
     */
    public IntRange getRange(int id) {
        if (this.rangeMap.containsKey(id)) {
            return this.rangeMap.get(id);
        }
        // For an unknown id a fresh empty range is returned, and it is not stored in rangeMap.
        return new IntRange(0,0); //empty range of 0
    }

    /**
     * Reset this multi container and recalculate everything.
     */
    @Override
    public void recalculateContainer() {
        this.containerSize = 0;
        this.rangeMap  = Maps.newHashMap();
        this.containerMap = Maps.newHashMap();
        int id = 0;

        int start = 0;
        int end = 0;
        // Example: containers of sizes 3 and 2 get id 0 with range (0,3) and id 1 with range
        // (3,5), and containerSize becomes 5. Neighbouring ranges share their boundary, so the
        // inclusion flags in getContainerIDFromSlot decide which container owns slot 3.
        for (ISerializableContainer inv : this.containers) {
            int size = inv.m_6643_();
            // A container with no slots is stored with IntRange.EMPTY and adds nothing to
            // containerSize.
            if (size < 1) {
                this.containerMap.put(id, inv);
                this.rangeMap.put(id, IntRange.EMPTY);
                id ++;
                continue;
            }
            end += inv.m_6643_();
            this.containerMap.put(id, inv);
            IntRange ir = new IntRange(start, end);
            this.rangeMap.put(id, ir);
            this.containerSize += inv.m_6643_();
            id ++;
            start = end;
        }
        // Marks this container dirty, so isDirty reports true until clean() runs.
        this.changed = true;
    }

    /**
     * This method allows us to add listeners so that we can know when this container is changed.
     * @param listener The listener to add
     */
    public void addListener(ContainerChangedListener listener) {
        if (this.listeners == null) this.listeners = Lists.newArrayList();
        this.listeners.add(listener);
    }

    /**
     * removes this listener
     * @param listener The listener to remove
     */
    public void removeListener(ContainerChangedListener listener) {
        if (this.listeners != null) this.listeners.remove(listener);
    }

    /**
     * Gets the container's ID based on the slot in relation to the whole.
     * @param slot the slot id
     * @return the id of the inventory
     */
    private int getContainerIDFromSlot(int slot) {
        // Returns the first id whose range holds the slot, following HashMap key order, or -1 if
        // no range holds it.
        for(Integer id : this.rangeMap.keySet()) {
            IntRange r = this.rangeMap.get(id);
            if (r.isInRange(slot, true, false)) {
                return id;
            }
        }
        return -1;
    }

    @Override
    public IContainer getContainerFromSlot(int slot) {
        // Ids start at 0, so an unmatched slot looks up -1 and this returns null.
        int id = this.getContainerIDFromSlot(slot);
        return this.containerMap.get(id);
    }

    /**
     * Does something with the slot
     * @param index the slot index
     * @param operation the job we're going to do on the container
     * @return the item stack from the do job
     */
    private ItemStack changeSlot(final int index, final Function2a<IContainer, IntRange, ItemStack> operation) {
        int id = this.getContainerIDFromSlot(index);
        if (id > -1) {
            IContainer inv = this.containerMap.get(id);
            if (inv != null) {
                // Listeners are told after the operation runs, and only when a container was
                // found for the slot.
                IntRange ir = this.rangeMap.get(id);
                ItemStack result = operation.execute(inv, ir);
                this.m_6596_();
                return result;
            }
        }
        return ItemStack.f_41583_; //just return empty
    }

    /**
     * @param slot the slot to use the container of
     * @return the maximum stack size for the item in the slot
     */
    @Override
    public int getMaxStackSize(int slot) {
        return this.getContainerFromSlot(slot).getMaxStackSize(this.getRange(this.getContainerIDFromSlot(slot)).getPosition(slot));
    }

    /**
     * @return the maximum stack size
     */
    @Override
    public int m_6893_() {
        // Starts at 64 and keeps the smallest per-slot limit. Per-slot limits of 64 and 16 give
        // 16; with no slots the result is 64.
        int size = 64;
        for (int i = 0; i < this.m_6643_(); i++) {
            int ns = this.getMaxStackSize(i);
            if (ns < size) {
                size = ns;
            }
        }
        return size;
    }

    /**
     * @return the number of slots
     */
    @Override
    public int m_6643_() {
        return this.containerSize;
    }

    /**
     * @return true if empty, false if not
     */
    @Override
    public boolean m_7983_() {
        // True only if every wrapped container is empty, so it is also true with no containers.
        for (IContainer inv : this.containers) {
            if (!inv.m_7983_()) return false;
        }
        return true;
    }

    /**
     * Get's the item stack in the slot
     * @param index the slot id
     * @return the item stack in the slot
     */
    @Override
    public ItemStack m_8020_(int index) {
        int id = this.getContainerIDFromSlot(index);
        if (id > -1) {
            IContainer inv = this.containerMap.get(id);
            if (inv != null) {
                IntRange ir = this.rangeMap.get(id);
                return inv.m_8020_(ir.getPosition(index));
            }
        }
        return ItemStack.f_41583_; //just return empty
    }

    /**
     * This removes and returns the item in a slot.
     * @param index the slot id
     * @param count the amount to remove
     * @return the removed item(s), an ItemStack
     */
    @Override
    public ItemStack m_7407_(int index, int count) {
        // Listener notification comes from changeSlot.
        return this.changeSlot(index, (inv, ir) -> inv.m_7407_(ir.getPosition(index), count));
    }

    /**
     * This removes and returns the item in a slot with no amount specified
     * @param index the slot index
     * @return the removed item(s)
     */
    @Override
    public ItemStack m_8016_(int index) {
        return this.changeSlot(index, (inv, ir) -> inv.m_8016_(ir.getPosition(index)));
    }

    /**
     * Sets the item to the slot
     * @param index the slot id
     * @param stack the item to set
     */
    @Override
    public void m_6836_(int index, ItemStack stack) {
        this.changeSlot(index, (inv, ir) -> {
            inv.m_6836_(ir.getPosition(index), stack);
            return ItemStack.f_41583_;
        });
    }

    /**
     * Checks if the player can use this
     * @param player the player to use this container
     * @return true if they can, false if not
     */
    public boolean m_6542_(Player player) {
        return true;
    }

    /**
     * Notifies the listeners that this container changed
     */
    @Override
    public void m_6596_() {
        // Only notifies listeners. It does not set changed and does not call sync.
        if (this.listeners != null) {
            for(ContainerChangedListener listener : this.listeners) {
                listener.containerChanged(this);
            }
        }
    }

    /**
     * Clears the inventory recursively
     */
    @Override
    public void m_6211_() {
        // Delegates to each container; no listener is notified here.
        for (IContainer inv : this.containers) {
            inv.m_6211_();
        }
    }

    /**
     * @return the inventory data
     */
    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // "size" is the number of map entries. Each container's own tag is stored under its
        // position "0", "1", ... and carries its map key as "id".
        nbt.m_128405_("size", this.containerMap.size());
        int current = 0;
        for(Integer id : this.containerMap.keySet()) {
            ISerializableContainer inv = this.containerMap.get(id);
            CompoundTag tag = inv.serializeNBT();
            tag.m_128405_("id", id);
            nbt.m_128365_(""+current, tag);
            current++;
        }
        return nbt;
    }

    /**
     * Set the data to the container
     * @param nbt the data
     */
    @Override
    public void deserializeNBT(CompoundTag nbt) {
        int size = nbt.m_128451_("size");
        // Reads the same positions that serializeNBT writes and sends each tag to the container
        // under its "id".
        for (int i = 0; i < size; i++) {
            CompoundTag tag = nbt.m_128469_(""+ i);
            int id = tag.m_128451_("id");
            this.containerMap.get(id).deserializeNBT(tag);
        }
        // Runs after loading because a wrapped container may come back with a different slot
        // count.
        this.recalculateContainer();
    }

    /**
     * @param slot get the mode of this slot
     * @return the mode from the slot
     */
    @Override
    public IOMode getSlotMode(int slot) {
        int id = this.getContainerIDFromSlot(slot);
        // Asks the container with the slot's position inside its range.
        return this.getContainerFromSlot(slot).getSlotMode(this.rangeMap.get(id).getPosition(slot));
    }

    /**
     * @return all the slot modes from the containers
     */
    @Override
    public List<IOMode> getSlotModes() {
        List<IOMode> modes = Lists.newArrayList();
        // Modes are appended in containerMap key order, one list per container.
        for(Integer invID : this.containerMap.keySet()) {
            modes.addAll(this.containerMap.get(invID).getSlotModes());
        }
        return modes;
    }

    /**
     * @return true if any of the containers have filters
     */
    @Override
    public boolean hasFilteredSlots() {
        for (ISerializableContainer cont : this.containers) {
            // True if any wrapped container implements IFiltered, whether or not it has any filter
            // set.
            if (cont instanceof IFiltered) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param slot the slot
     * @return true if the slot as a filter assigned to it
     */
    @Override
    public boolean hasFilter(int slot) {
        IContainer c = this.getContainerFromSlot(slot);
        // A container that does not implement IFiltered never reports a filter.
        return (c instanceof IFiltered) && ((IFiltered) c).hasFilter(this.getRange(this.getContainerIDFromSlot(slot)).getPosition(slot));
    }

    /**
     * This cannot actually resize this container, you can only kill slots using the
     * ISlotMode system. This is not the same as size.
     * @param newSize The size. Will do nothing
     */
    @Override
    public void setSize(int newSize) { }

    /**
     * @return if the container is "dirty" from a last clean call
     */
    @Override
    public boolean isDirty() {
        // Dirty if this container changed or any wrapped one is dirty; the scan stops at the first
        // dirty one.
        boolean res = this.changed;
        if (!res) {
            Iterator iterator = this.containers.iterator();

            while(iterator.hasNext()) {
                IContainer c = (IContainer)iterator.next();
                if (c.isDirty()) {
                    res = true;
                    break;
                }
            }
        }
        return res;
    }

    /**
     * "cleans" the container and the wrapped containers, resetting their dirty state.
     */
    @Override
    public void clean() {
        // Resets the wrapped containers and this one, so isDirty returns false until the next
        // change.
        this.containers.forEach(IGetDirty::clean);
        this.changed = false;
    }
}
