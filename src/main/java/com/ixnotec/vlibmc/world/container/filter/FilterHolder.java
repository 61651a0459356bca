/*
 * Keeps an optional filter for each slot number and answers whether a value passes a slot's
 * filter. A slot without a filter falls back to a settable default. Filters are saved and loaded
 * through the registry that subclasses return from getFilterRegistry, and each filter's tag is
 * stored together with its slot number.
 */
package com.ixnotec.vlibmc.world.container.filter;

import com.google.common.collect.Maps;
import com.ixnotec.vlibmc.io.nbt.INBTSerializer;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;

public abstract class FilterHolder<DATA_TYPE> implements INBTSerializer {

    // Result of testFilter for slots that have no filter
    protected boolean noFilterTestResult = true;

    protected Map<Integer, IFilter<DATA_TYPE>> filters;

    public FilterHolder() {
        this.filters = Maps.newConcurrentMap();
    }

    public void setNoFilterTestResult(boolean opt) {
        this.noFilterTestResult = opt;
    }

    public void setFilter(int slot, IFilter<DATA_TYPE> filter) {
        this.filters.put(slot, filter);
    }

    public boolean hasFilter(int slot) {
        return this.filters.containsKey(slot);
    }

    public boolean hasAnyFilters() { return this.filters.size() > 0; }

    public void removeFilter(int slot) {
        if (this.filters.containsKey(slot)) {
            this.filters.remove(slot);
        }
    }

    /**
     * An unfiltered slot returns the default flag, which starts as true, so such slots accept
     * every value unless that flag is changed.
     */
    public boolean testFilter(int slot, DATA_TYPE data) {
        if (!hasFilter(slot)) {
            return this.noFilterTestResult;
        }
        return this.filters.get(slot).test(data);
    }

    public abstract AbstractFilterRegistry<DATA_TYPE> getFilterRegistry();


    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        int i = 0;
        // Entry keys count only the filters the registry could serialize, and unregistered ones
        // are skipped so that count matches the stored entries. For example, three filters with
        // one unregistered are stored under 0 and 1, with count 2.
        for (var filter : this.filters.entrySet()) {
            var ftag = getFilterRegistry().toNBT(filter.getValue());
            if (ftag != null) {
                ftag.m_128405_("slot", filter.getKey());
                tag.m_128365_("" + i, ftag);
                i++;
            }
        }
        tag.m_128405_("count", i);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Reads entries 0 to count-1; filters already in the map are not cleared first, so a
        // loaded slot replaces its filter and other slots keep theirs.
        int count = nbt.m_128451_("count");
        for (int i = 0; i < count; i++) {
            CompoundTag ftag = nbt.m_128469_(""+i);
            int slot = ftag.m_128451_("slot");
            IFilter<DATA_TYPE> filter = getFilterRegistry().fromNBT(ftag);
            if (filter != null) {
                this.filters.put(slot, filter);
            }
        }
    }

}
