package com.ixnotec.vliblegacy.recipe;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * A map from an item plus metadata to a value. Items without subtypes are keyed by metadata 0, items with
 * subtypes by their real metadata; lookups fall back to an entry registered with the wildcard metadata.
 *
 * @param <V> the value type
 *
 */
public final class ItemStackLookup<V> {

	private final Map<Item, Map<Integer, V>> byItem = new HashMap<>();

	/**
	 * Associates a value with a stack's item and metadata; a stack pinned to
	 * {@link OreDictionary#WILDCARD_VALUE} registers an any-metadata fallback instead.
	 * Empty stacks are ignored.
	 */
	public void put(ItemStack stack, V value) {
		if (!stack.func_190926_b()) {
			// A later put for the same item and metadata replaces the earlier value.
			byItem.computeIfAbsent(stack.func_77973_b(), item -> new HashMap<>()).put(meta(stack), value);
		}
	}

	/** @return the value registered for the stack's item and metadata, the item's wildcard entry, or null */
	@Nullable
	public V get(@Nullable ItemStack stack) {
		if (stack == null || stack.func_190926_b()) {
			return null;
		}
		Map<Integer, V> byMeta = byItem.get(stack.func_77973_b());
		if (byMeta == null) {
			return null;
		}
		V value = byMeta.get(meta(stack));
		// An exact-metadata entry always wins over the item's wildcard entry.
		return value != null ? value : byMeta.get(OreDictionary.WILDCARD_VALUE);
	}

	/** @return true when an entry matches the stack's item and metadata */
	public boolean contains(@Nullable ItemStack stack) {
		// A null stored through put cannot be told apart from a missing entry.
		return get(stack) != null;
	}

	/** Drops every entry. */
	public void clear() {
		byItem.clear();
	}

	private static int meta(ItemStack stack) {
		int meta = stack.func_77960_j();
		// For an item without subtypes, any metadata maps to 0. For example, a damaged tool with
		// metadata 5 still finds its entry. The wildcard value is kept as is, so it lands in the
		// fallback slot.
		return meta == OreDictionary.WILDCARD_VALUE || stack.func_77973_b().func_77614_k() ? meta : 0;
	}
}
