/*
 * Records which slot indices each relative side may reach, and combines that with a per-slot IO
 * mode list fetched on demand to decide insertion and extraction. Sides in the blocked list get no
 * map entry at construction, and enableDirection, disableDirection and isEnabled refuse them.
 * Adding or removing a slot sets a dirty flag that markUpdatedIfNeeded reports once and clears, so
 * a caller can poll it to learn when the config changed. The side-to-slots map round-trips through
 * NBT as one int array per side name.
 */
package com.ixnotec.vlibmc.world.container.item.config;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.nbt.INBTSerializer;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.world.container.IOMode;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.nbt.CompoundTag;

public class SidedConfigWL implements INBTSerializer {

	private final String name;
	/**
	 * Supplies the current IO mode of every slot and is requested again on each canInsert,
	 * canExtract and getTotalSlots call, so the list's length is the slot count.
	 */
	private final Provider<List<IOMode>> io;
	/**
	 * Sides that can never carry slots; setBlocked appends to it and drops that side's map entry.
	 */
	private List<RelativeDirection> blocked;

	/**
	 * Set whenever a slot is really added to or removed from a side; cleared only by
	 * markUpdatedIfNeeded.
	 */
	private boolean dirty;

	/**
	 * Side to enabled slot indices; each list holds a slot at most once because enableDirection
	 * checks before adding.
	 */
	protected ConcurrentMap<RelativeDirection, List<Integer>> enabled = Maps.newConcurrentMap();

	public SidedConfigWL(String name, Collection<RelativeDirection> blocked, Provider<List<IOMode>> slots) {
		this.name = name;
		this.blocked = Lists.newArrayList(blocked);
		this.io = slots;
		this.setupMap();
	}

	public SidedConfigWL(String name, Provider<List<IOMode>> slots) {
		this(name, Lists.newArrayList(), slots);
	}

	/**
	 * Gives each unblocked side an empty list so lookups on it find an entry from the start.
	 */
	private void setupMap() {
		for (RelativeDirection rd : RelativeDirection.getALL()) {
			if (!this.blocked.contains(rd)) {
				this.enabled.put(rd, Lists.newArrayList());
			}
		}
	}

	private boolean isBlocked(RelativeDirection rd) {
		return this.blocked.contains(rd);
	}

	public void setChanged() {
		this.dirty = true;
	}

	public String getName() {
		return this.name;
	}

	public void setBlocked(RelativeDirection direction) {
		if (this.blocked.contains(direction)) {
			return;
		}

		this.blocked.add(direction);

		if (this.enabled.containsKey(direction)) {
			this.enabled.remove(direction);
		}
	}

	/**
	 * Returns true at most once per run of changes: the first call after a change clears the flag,
	 * and later calls return false until another slot is enabled or disabled.
	 */
	public boolean markUpdatedIfNeeded() {
		if (this.dirty) {
			this.dirty = false;
			return true;
		}
		return false;
	}

	/**
	 * Builds a new instance with the same name and IO provider, letting the constructor copy the
	 * blocked list, then replays every enabled slot through enableDirection, which also marks the
	 * copy dirty for each slot it adds.
	 */
	public SidedConfigWL copy() {
		SidedConfigWL n = new SidedConfigWL(this.name, this.blocked, this.io);
		this.enabled.forEach((k, v) -> v.forEach(c -> n.enableDirection(c, k)));
		return n;
	}

	public void debug() {
		for (RelativeDirection rd : this.enabled.keySet()) {
			if (!this.blocked.contains(rd)) {
				List<Integer> direction = this.enabled.get(rd);
			}
		}
	}

	/**
	 * A side missing from the map answers false instead of throwing.
	 */
	public boolean isEnabled(Integer slot, RelativeDirection direction) {
		if (this.isBlocked(direction)) {
			return false;
		}
		List<Integer> slots = this.enabled.get(direction);

		if (slots != null) {
			return slots.contains(slot);
		}
		return false;
	}

	/**
	 * Returns true as soon as any unblocked side lists the slot, checking sides in the order
	 * getALL gives them.
	 */
	public boolean isEnabledAny(Integer slot) {
		for (RelativeDirection rd : RelativeDirection.getALL()) {
			if (!this.isBlocked(rd)) {
				if (this.enabled.containsKey(rd)) {
					if (this.enabled.get(rd).contains(slot)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Creates the side's list when it is missing and stores it back with put, so the side is in
	 * the map afterwards even if the slot was already there. Returns true for any unblocked side
	 * whether or not anything changed; only a real addition marks the config dirty.
	 */
	public boolean enableDirection(Integer slot, RelativeDirection rd) {
		if (this.isBlocked(rd)) {
			return false;
		}

		List<Integer> slots = this.enabled.getOrDefault(rd, Lists.newArrayList());

		if (!slots.contains(slot)) {
			slots.add(slot);
			this.setChanged();
		}
		this.enabled.put(rd, slots);
		return true;
	}

	public boolean disableDirection(Integer slot, RelativeDirection rd) {
		if (this.isBlocked(rd)) {
			return false;
		}

		List<Integer> slots = this.enabled.getOrDefault(rd, Lists.newArrayList());

		if (slots.contains(slot)) {
			// slot is an Integer, so remove matches by value; with an int argument List.remove
			// would remove by index instead.
			slots.remove(slot);
			this.setChanged();
		}
		this.enabled.put(rd, slots);
		return true;
	}

	/**
	 * Returns false only when the blocked list holds six entries; otherwise it removes the slot
	 * from the list of each side getALL returns and returns true.
	 */
	public boolean disableAllDirections(Integer slot) {
		if (this.blocked.size() == 6) {
			return false;
		}

		for (RelativeDirection direction : RelativeDirection.getALL()) {
			List<Integer> slots = this.enabled.getOrDefault(direction, Lists.newArrayList());

			if (slots.contains(slot)) {
				slots.remove(slot);
				this.setChanged();
			}
			this.enabled.put(direction, slots);
		}
		return true;
	}

	/**
	 * Goes through disableDirection, so blocked sides are skipped and no result is reported.
	 */
	public void disableSlotAllDirections(Integer slot) {
		for (RelativeDirection rd : RelativeDirection.getALL()) {
			this.disableDirection(slot, rd);
		}
	}

	/**
	 * Enables the slot on each unblocked side; enableDirection skips blocked ones.
	 */
	public void enableSlotAllDirections(Integer slot) {
		for (RelativeDirection rd : RelativeDirection.getALL()) {
			this.enableDirection(slot, rd);
		}
	}

	/**
	 * Allowed only when the index lies inside the IO list, the side has the slot enabled and its
	 * mode is IN or BOTH. Example: with modes [IN, OUT], slot 1 is refused from every side and
	 * slot 2 is out of range, so both give false.
	 */
	public boolean canInsert(Integer slot, RelativeDirection direction) {
		List<IOMode> slots = this.io.request();
		if (!(slot < 0) && (slot < slots.size())) {
			IOMode im = slots.get(slot);
			return (this.isEnabled(slot, direction) && (im == IOMode.IN || im == IOMode.BOTH));
		}
		return false;
	}

	/**
	 * Same test as canInsert but accepting OUT or BOTH.
	 */
	public boolean canExtract(Integer slot, RelativeDirection direction) {
		List<IOMode> slots = this.io.request();
		if (!(slot < 0) && (slot < slots.size())) {
			IOMode im = slots.get(slot);
			return (this.isEnabled(slot, direction) && (im == IOMode.OUT || im == IOMode.BOTH));
		}
		return false;
	}

	/**
	 * Unboxes the side's list into a new array in list order, so changing the array leaves the
	 * config untouched; a side without a map entry gives an empty array.
	 */
	public int[] getEnabledSlotsForDirection(RelativeDirection rd) {
		if (!this.enabled.containsKey(rd)) {
			return new int[0];
		}

		int[] slots = new int[this.enabled.get(rd).size()];
		List<Integer> slotsL = this.enabled.get(rd);

		for (int i = 0; i < slotsL.size(); i++) {
			slots[i] = slotsL.get(i);
		}

		return slots;
	}

	public int getTotalSlots() {
		return this.io.request().size();
	}

	public List<RelativeDirection> getBlocked() {
		return this.blocked;
	}

	/**
	 * Writes one entry per side in the map, keyed by the enum constant's name, including sides
	 * whose list is empty.
	 */
	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();

		for (RelativeDirection rd : this.enabled.keySet()) {
			List<Integer> slots = this.enabled.get(rd);
			nbt.m_128408_(rd.name(), slots);
		}

		return nbt;
	}

	/**
	 * Starts from an empty map, so unblocked sides absent from the tag end up with no entry
	 * instead of an empty list; isEnabled and getEnabledSlotsForDirection answer the same for
	 * both. Slots are restored through enableDirection, which skips blocked sides and sets the
	 * dirty flag for each slot added.
	 */
	@Override
	public void deserializeNBT(CompoundTag nbt) {
		this.enabled = Maps.newConcurrentMap();
		for (RelativeDirection rd : RelativeDirection.getALL()) {
			if (nbt.m_128441_(rd.name())) {
				int[] slots = nbt.m_128465_(rd.name());
				if (slots.length > 0) {
					for (int i = 0; i < slots.length; i++) {
						this.enableDirection(slots[i], rd);
					}
				}
			}
		}
	}
}
