package com.ixnotec.vliblegacy.recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Function;

/**
 * A set of changes to a list of default recipes:
 * <ul>
 * <li>replace &mdash; drop the defaults and start from the added recipes</li>
 * <li>remove &mdash; drop specific recipes by their key string</li>
 * <li>add &mdash; recipes to add (an added recipe overwrites a default with the same key)</li>
 * </ul>
 *
 * @param <R> the recipe type
 *
 */
public final class RecipeOverride<R> {

	public final boolean replaceDefaults;
	public final List<String> remove;
	public final List<R> add;

	public RecipeOverride(boolean replaceDefaults, List<String> remove, List<R> add) {
		this.replaceDefaults = replaceDefaults;
		// Copying means later edits to the caller's lists do not reach this override. A null list
		// throws here.
		this.remove = Collections.unmodifiableList(new ArrayList<>(remove));
		this.add = Collections.unmodifiableList(new ArrayList<>(add));
	}

	/** @return an override that changes nothing */
	public static <R> RecipeOverride<R> none() {
		return new RecipeOverride<>(false, Collections.emptyList(), Collections.emptyList());
	}

	/** @return true when the override changes nothing */
	public boolean isEmpty() {
		return !replaceDefaults && remove.isEmpty() && add.isEmpty();
	}

	/**
	 * Resolves the final set of recipes: the defaults (skipped when replacing), minus the removed
	 * keys, plus the added recipes &mdash; an added recipe overwrites a default with the same key.
	 *
	 * @param defaults the default recipes
	 * @param key the key function
	 * @return the resolved set, preserving default order
	 */
	public List<R> apply(List<? extends R> defaults, Function<? super R, String> key) {
		// Insertion order is kept. An added recipe that overwrites a default keeps the default's
		// position, and new keys go at the end.
		Map<String, R> byKey = new LinkedHashMap<>();
		if (!replaceDefaults) {
			for (R recipe : defaults) {
				// If two defaults share a key, the later one wins.
				byKey.put(key.apply(recipe), recipe);
			}
		}
		// Removals run before additions. A key that is both removed and added ends up present,
		// placed at the end.
		for (String removed : remove) {
			byKey.remove(removed);
		}
		for (R recipe : add) {
			byKey.put(key.apply(recipe), recipe);
		}
		return new ArrayList<>(byKey.values());
	}

	/**
	 * Diffs a table against the defaults: defaults missing from the table become removals,
	 * recipes that changed (same key) or are new become additions, and unchanged defaults
	 * contribute nothing.
	 *
	 * @param defaults the default recipes
	 * @param table the recipes to reproduce
	 * @param key the key function
	 * @param same value equality for recipes of this type
	 * @return an override reproducing {@code table} from {@code defaults}
	 */
	public static <R> RecipeOverride<R> diff(List<? extends R> defaults, List<? extends R> table,
			Function<? super R, String> key, BiPredicate<? super R, ? super R> same) {
		Map<String, R> defaultsByKey = new LinkedHashMap<>();
		for (R recipe : defaults) {
			defaultsByKey.put(key.apply(recipe), recipe);
		}
		Map<String, R> tableByKey = new LinkedHashMap<>();
		for (R recipe : table) {
			tableByKey.put(key.apply(recipe), recipe);
		}

		List<String> remove = new ArrayList<>();
		// Example: defaults A, B, C and table A, C', D, where C' has C's key but differs. The
		// result is remove [B] and add [C', D].
		for (String k : defaultsByKey.keySet()) {
			if (!tableByKey.containsKey(k)) {
				remove.add(k);
			}
		}

		List<R> add = new ArrayList<>();
		tableByKey.forEach((k, recipe) -> {
			R original = defaultsByKey.get(k);
			if (original == null || !same.test(original, recipe)) {
				add.add(recipe);
			}
		});

		// Never replaces defaults, so applying the result to the same defaults gives the table's
		// recipes back.
		return new RecipeOverride<>(false, remove, add);
	}
}
