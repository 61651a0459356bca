package com.ixnotec.vliblegacy.recipe;

import com.google.gson.JsonParseException;
import com.ixnotec.vliblegacy.util.ItemStackUtil;
import com.ixnotec.vliblegacy.util.OreDictionaryUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

/**
 * An ingredient in a serialized recipe: a reference to an item by registry name plus metadata, or to an
 * OreDictionary entry. String ids round-trip through {@link #parse}/{@link #getId}:
 * <ul>
 * <li>{@code <namespace>:<item>[:<meta>]} &mdash; a specific item; a {@code *} metadata matches any</li>
 * <li>{@code OD:<name>} &mdash; an OreDictionary name matched as written</li>
 * <li>{@code OD_ALL:<name>} &mdash; an OreDictionary name with each entry expanded to all its sub-items</li>
 * <li>{@code OD_PREFIX:<prefix>} &mdash; every OreDictionary name starting with the prefix</li>
 * </ul>
 * An item that is not registered resolves to no stacks.
 *
 */
public final class ItemIngredient {

	/**
	 * How the ingredient references its items.
	 *
	 */
	public enum Kind {
		/** A specific item, optionally pinned to a metadata. */
		ITEM(""),
		/** An OreDictionary name, matched as written. */
		ORE("OD"),
		/** An OreDictionary name with each entry expanded to all its sub-items. */
		ORE_ALL("OD_ALL"),
		/** Every OreDictionary name starting with the value. */
		ORE_PREFIX("OD_PREFIX");

		private final String prefix;

		Kind(String prefix) {
			this.prefix = prefix;
		}
	}

	private final Kind kind;
	private final String name;
	private final int meta;

	private ItemIngredient(Kind kind, String name, int meta) {
		this.kind = kind;
		this.name = name;
		this.meta = meta;
	}

	/**
	 * Parses an ingredient id, as written in a recipe json.
	 *
	 * @param id the ingredient id
	 * @return the parsed ingredient
	 * @throws JsonParseException if the id is malformed
	 */
	public static ItemIngredient parse(String id) {
		// Colons and '@' both split, and runs of them count as one. So "minecraft:wool@3" and
		// "minecraft::wool:3" both give [minecraft, wool, 3].
		String[] parts = id.trim().split("[:@]+");
		// ITEM is not tried here. Any id without an ore prefix falls through to the item form
		// below.
		for (Kind kind : new Kind[] {Kind.ORE_PREFIX, Kind.ORE_ALL, Kind.ORE}) {
			if (parts[0].equals(kind.prefix)) {
				// "OD:a:b" splits into three parts and is rejected, so ore names cannot contain
				// ':' or '@'.
				if (parts.length != 2 || parts[1].isEmpty()) {
					throw new JsonParseException("Expected " + kind.prefix + ":<name>, not \"" + id + "\"");
				}
				return new ItemIngredient(kind, parts[1], 0);
			}
		}

		// Either "minecraft" alone or "a:b:c:d" is rejected.
		if (parts.length < 2 || parts.length > 3) {
			throw new JsonParseException("Expected <namespace>:<item>[:<metadata>], not \"" + id + "\"");
		}

		int meta = 0;
		if (parts.length == 3) {
			if (parts[2].equals("*")) {
				meta = OreDictionary.WILDCARD_VALUE;
			} else {
				try {
					meta = Integer.parseInt(parts[2]);
				} catch (NumberFormatException e) {
					throw new JsonParseException("Metadata must be a number or *, not \"" + parts[2] + "\" in \"" + id + "\"");
				}
			}
		}
		// The name is rebuilt with ':', so "minecraft@wool" is stored as "minecraft:wool".
		return new ItemIngredient(Kind.ITEM, parts[0] + ":" + parts[1], meta);
	}

	/**
	 * @param stack a stack
	 * @return an ingredient matching this exact stack type
	 */
	public static ItemIngredient of(ItemStack stack) {
		// An item without a registry name fails here with a NullPointerException.
		return new ItemIngredient(Kind.ITEM, Objects.requireNonNull(stack.func_77973_b().getRegistryName()).toString(), stack.func_77960_j());
	}

	/**
	 * @param oreName the OreDictionary name
	 * @return an ingredient matching the given OreDictionary name
	 */
	public static ItemIngredient ore(String oreName) {
		return new ItemIngredient(Kind.ORE, oreName, 0);
	}

	/** @return how this ingredient references its items */
	public Kind getKind() {
		return kind;
	}

	/** @return the item / OreDictionary name this ingredient references */
	public String getName() {
		return name;
	}

	/** @return the pinned metadata, {@link OreDictionary#WILDCARD_VALUE} for any, or 0 for ore ingredients */
	public int getMeta() {
		return meta;
	}

	/** @return the canonical string id of this ingredient, round-tripping through {@link #parse} */
	public String getId() {
		if (kind != Kind.ITEM) {
			return kind.prefix + ":" + name;
		}
		// Metadata 0 is left out, so "a:b:0" and "a:b" give the same id and therefore compare
		// equal.
		if (meta == 0) {
			return name;
		}
		return name + ":" + (meta == OreDictionary.WILDCARD_VALUE ? "*" : String.valueOf(meta));
	}

	/**
	 * @return the stacks this ingredient matches in the current environment &mdash;
	 * empty if the referenced item is not registered
	 */
	public List<ItemStack> getStacks() {
		switch (kind) {
		case ITEM:
			Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(name));
			return item == null ? Collections.emptyList() : Collections.singletonList(new ItemStack(item, 1, meta));
		case ORE:
			// Passing false keeps an unknown name from being created as an empty ore entry. Copies
			// let callers change stacks without touching the dictionary's list.
			return copies(OreDictionary.getOres(name, false));
		case ORE_ALL:
			List<ItemStack> all = new ArrayList<>();
			OreDictionary.getOres(name, false).forEach(stack -> all.addAll(ItemStackUtil.getAllSubItems(stack)));
			return all;
		case ORE_PREFIX:
			return copies(OreDictionaryUtil.getAllWithPrefix(name));
		default:
			throw new IllegalStateException(kind.toString());
		}
	}

	private static List<ItemStack> copies(List<ItemStack> stacks) {
		List<ItemStack> copies = new ArrayList<>(stacks.size());
		stacks.forEach(stack -> copies.add(stack.func_77946_l()));
		return copies;
	}

	@Override
	public boolean equals(Object o) {
		// Equality, hashing and toString all go through the canonical id. Two ingredients are
		// equal exactly when their ids match.
		return o instanceof ItemIngredient && getId().equals(((ItemIngredient) o).getId());
	}

	@Override
	public int hashCode() {
		return getId().hashCode();
	}

	@Override
	public String toString() {
		return getId();
	}
}
