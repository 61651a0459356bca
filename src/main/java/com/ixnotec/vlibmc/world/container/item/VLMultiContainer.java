package com.ixnotec.vlibmc.world.container.item;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Function2a;
import com.ixnotec.vlib.util.math.IntRange;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.IContainer;
import com.ixnotec.vlibmc.world.container.item.base.IContainerProvider;
import com.ixnotec.vlibmc.world.container.item.base.IMultiContainer;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;
import com.ixnotec.vlibmc.world.container.item.base.InventoryChangedListener;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * A MultiInventory holds an unknown number of inventories and is able to do
 * operations across all inventories Can calculate and convert: - An array to
 * inventory, slot mapping - An inventory to array, slot mapping
 */
public class VLMultiContainer implements IMultiContainer, IContainerProvider {
	protected int inventorySize = 0;
	protected List<ISerializableContainer> inventories;
	protected Map<Integer, ISerializableContainer> inventoryMap;
    protected Map<Integer, IntRange> rangeMap;
    
    
    /**
     * The given containers are copied into a new list, so the ranges are built once here.
     */
    public VLMultiContainer(ISerializableContainer... invs) {
        this.inventories = Lists.newArrayList();
        this.inventoryMap = Maps.newHashMap();
        this.rangeMap = Maps.newHashMap();
        this.inventories.addAll(Arrays.asList(invs));
        this.recalculateInventory();
    }

    /**
     * The caller's list is copied, so later changes to it are not seen here.
     */
    public VLMultiContainer(List<ISerializableContainer> inventories) {
    	this.inventories = Lists.newArrayList();
    	this.inventories.addAll(inventories);
    	this.inventoryMap = Maps.newHashMap();
    	this.rangeMap = Maps.newHashMap();
    	this.recalculateInventory();
    }
	
	
	
	/**
	 * Copies the data and the inventories in the MC
	 * 
	 * @param withData if you want to copy the current inventory contents
	 */
	@Override
	public ISerializableContainer copy(boolean withData) {
		// Each inner container is copied on its own. Its position in the list, and so its id and
		// slot range, stays the same.
		List<ISerializableContainer> inventories = Lists.<ISerializableContainer>newArrayList();
		for (ISerializableContainer inv : this.inventories) {
			inventories.add(inv.copy(withData));
		}
		return new VLMultiContainer(inventories);
	}

	/**
	 * Copies the inventories in the MC together with their input validators
	 * 
	 * @param withData if you want to copy the current inventory contents
	 */
	@Override
	public ISerializableContainer copyWithValidators(boolean withData) {
		List<ISerializableContainer> inventories = Lists.<ISerializableContainer>newArrayList();
		for (ISerializableContainer inv : this.inventories) {
			inventories.add(inv.copyWithValidators(withData));
		}
		return new VLMultiContainer(inventories);
	}

	/**
	 * Checks the stack against the specific inventory with a global slot index that
	 * corresponds to the internal index.
	 * 
	 * @see VLMultiContainer#recalculateInventory()
	 */
	@Override
	public boolean method_5437(int index, class_1799 stack) {
		// The global index is turned into the inner container's own index through its range.
		// Indexes outside every range are rejected.
		int id = this.getInventoryIDFromSlot(index);
		if (id > -1) {
			IContainer inv = this.inventoryMap.get(id);
			if (inv != null) {
				IntRange ir = this.rangeMap.get(id);
				return inv.method_5437(ir.getPosition(index), stack);
			}
		}
		return false;
	}

	/**
	 * Returns the inventory provided in the inventories array that has a matching
	 * id.
	 * 
	 * @param id The id of the inventory to grab
	 * @return the inventory if it exists
	 */
	public IContainer getByID(int id) {
		// Returns null for an unknown id.
		if (this.inventoryMap.containsKey(id))
			return this.inventoryMap.get(id);
		return null;
	}

	/**
	 * @param index the global slot index
	 * @return the inventory if the index exists
	 */
	public IContainer getBySlotIndex(int index) {
		int id = this.getInventoryIDFromSlot(index);
		if (id > -1) {
			return this.inventoryMap.get(id);
		}
		return null;
	}

	/**
	 * Gets the IntRange that corresponds to that inventory id
	 * 
	 * @param id The id to get the range for
	 * @return The IntRange
	 */
	public IntRange getRange(int id) {
		// An unknown id gets an empty range, not null.
		if (this.rangeMap.containsKey(id))
			return this.rangeMap.get(id);
		return new IntRange(0, 0);
	}

	/**
	 * When adding or modifying the list of inventories then this function must be
	 * called
	 */
	public void recalculateInventory() {
		this.inventorySize = 0;
		this.rangeMap = Maps.newHashMap();
		this.inventoryMap = Maps.newHashMap();
		int id = 0;
		int totals = 0;
		int totalsEnd = 0;
		for (ISerializableContainer inv : this.inventories) {
			totalsEnd += inv.method_5439();
			this.inventoryMap.put(id, inv);
			this.rangeMap.put(id, new IntRange(totals, totalsEnd));
			this.inventorySize += inv.method_5439();
			id++;
			totals = totalsEnd;
		}
	}

	/**
	 * Created on the first addListener. Until then, changes notify no one.
	 */
	private List<InventoryChangedListener> listeners;

	public void addListener(InventoryChangedListener listener) {
		if (this.listeners == null)
			this.listeners = Lists.newArrayList();
		this.listeners.add(listener);

	}
	
	public void removeListener(InventoryChangedListener listener) {
		if (this.listeners == null)
			return;
		this.listeners.remove(listener);
	}
	
	/**
	 * Scans every range and returns -1 when the slot lies in none of them.
	 */
	private int getInventoryIDFromSlot(int slot) {
		for (Integer id : this.rangeMap.keySet()) {
			IntRange r = this.rangeMap.get(id);
			if (r.isInRange(slot)) {
				return id;
			}
		}
		return -1;
	}
	
	@Override
	public IContainer getContainerFromSlot(int slot) {
		// Returns null when the slot is in no range, because no container is stored under -1.
		int id = this.getInventoryIDFromSlot(slot);
		return this.inventoryMap.get(id);
	}

	/**
	 * Listeners are notified after the change runs, so they see the new contents.
	 * Returns the empty stack if the slot is in no range.
	 */
	private class_1799 changeSlot(int index, Function2a<IContainer, IntRange, class_1799> operation) {
		int id = this.getInventoryIDFromSlot(index);
		if (id > -1) {
			IContainer inv = this.inventoryMap.get(id);
			if (inv != null) {
				IntRange ir = this.rangeMap.get(id);
				class_1799 result = operation.execute(inv, ir);
				this.method_5431();
				return result;
			}
		}
		return class_1799.field_8037;
	}

	@Override
	public int getMaxStackSize(int slot) {
		return this.getContainerFromSlot(slot).getMaxStackSize(this.getRange(this.getInventoryIDFromSlot(slot)).getPosition(slot));
	}

	@Override
	public int method_5444() {
		return this.getMaxStackSize(0);
	}

	@Override
	public int method_5439() {
		return this.inventorySize;
	}

	@Override
	public boolean method_5442() {
		for (IContainer inv : this.inventories) {
			if (!inv.method_5442()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public class_1799 method_5438(int index) {
		int id = this.getInventoryIDFromSlot(index);
		if (id > -1) {
			IContainer inv = this.inventoryMap.get(id);
			if (inv != null) {
				IntRange ir = this.rangeMap.get(id);
				return inv.method_5438(ir.getPosition(index));
			}
		}
		return class_1799.field_8037;
	}

	@Override
	public class_1799 method_5434(int index, int count) {
		return this.changeSlot(index, (inv, ir) -> inv.method_5434(ir.getPosition(index), count));
	}

	@Override
	public class_1799 method_5441(int index) {
		return this.changeSlot(index, (inv, ir) -> inv.method_5441(ir.getPosition(index)));
	}

	@Override
	public void method_5447(int index, class_1799 stack) {
		this.changeSlot(index, (inv, ir) -> {
			inv.method_5447(ir.getPosition(index), stack);
			return class_1799.field_8037;
		});
	}

	public boolean method_5443(class_1657 player) {
		return true;
	}

	@Override
	public void method_5431() {
		if (this.listeners != null) {
			for (InventoryChangedListener listener : this.listeners) {
				listener.containerChanged(this);
			}
		}
	}

	@Override
	public void method_5448() {
		for (IContainer inv : this.inventories) {
			inv.method_5448();
		}
	}

	@Override
	public class_2487 serializeNBT() {
		class_2487 nbt = new class_2487();
		for (Integer i : this.inventoryMap.keySet()) {
			ISerializableContainer inv = this.inventoryMap.get(i);
			nbt.method_10566("" + i, inv.serializeNBT());
		}
		return nbt;
	}
	
	@Override
	public void deserializeNBT(class_2487 nbt) {
		// Data is matched to containers by id, so the list order must be the same as when it was
		// saved.
		for (Integer i : this.inventoryMap.keySet()) {
			ISerializableContainer inv = this.inventoryMap.get(i);
			inv.deserializeNBT(nbt.method_10562("" + i));
		}
		// Inner sizes may change on load, so the ranges are rebuilt.
		this.recalculateInventory();
	}

	/**
	 * Returns the IOMode for the internal inventory that is represented at the
	 * input global slot
	 */
	@Override
	public IOMode getSlotMode(int slot) {
		int id = this.getInventoryIDFromSlot(slot);
		// The inner container is asked with its own local slot index.
		return this.getContainerFromSlot(slot).getSlotMode(this.rangeMap.get(id).getPosition(slot));
	}

	/**
	 * Returns a list of IOModes in slot position for global index
	 */
	@Override
	public List<IOMode> getSlotModes() {
		List<IOMode> modes = Lists.newArrayList();
		for (Integer invID : this.inventoryMap.keySet()) {
			modes.addAll(this.inventoryMap.get(invID).getSlotModes());
		}
		return modes;
	}

}
