/*
 * An item container whose per-slot filters, looked up through ItemStackFilterTypeRegistry, take
 * the place of the placement rule in m_7013_ for any slot that has a filter.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.filter.AbstractFilterRegistry;
import com.ixnotec.vlibmc.world.container.filter.FilterHolder;
import com.ixnotec.vlibmc.world.container.filter.IFiltered;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;
import com.ixnotec.vlibmc.world.container.item.filter.ItemStackFilterTypeRegistry;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class FilteredItemContainer extends ItemContainer implements IFiltered {

	protected FilterHolder<ItemStack> filter = new FilterHolder<ItemStack>() {
		@Override
		public AbstractFilterRegistry<ItemStack> getFilterRegistry() {
			return ItemStackFilterTypeRegistry.get();
		}
	};

	public FilteredItemContainer(List<IOMode> slots) {
		super(slots);
	}

	public FilteredItemContainer(IOMode... slots) {
		super(slots);
	}

	public FilteredItemContainer(int size) {
		super(size);
	}

	@Override
	public boolean m_7013_(int index, ItemStack stack) {
		// A filtered slot accepts exactly what its filter passes and ignores canPlace; unfiltered
		// slots fall back to canPlace.
		return this.filter.hasFilter(index) ? this.filter.testFilter(index, stack) : super.m_7013_(index, stack);
	}

	@Override
	public ISerializableContainer copyWithValidators(boolean withData) {
		// The copy shares the filters, as it shares the placement rule.
		ItemContainer plain = (ItemContainer) super.copyWithValidators(withData);
		// Contents come from the parent copy, so withData is handled there; the slot mode list and
		// the filter holder are the same objects as in this container.
		FilteredItemContainer inv = new FilteredItemContainer(this.slotModes);
		inv.contents = plain.contents;
		inv.canPlace = plain.canPlace;
		inv.filter = this.filter;
		return inv;
	}

	@Override
	public boolean hasFilteredSlots() {
		// True when at least one slot has a filter.
		return this.filter.hasAnyFilters();
	}

	@Override
	public boolean hasFilter(int slot) {
		return this.filter.hasFilter(slot);
	}
}
