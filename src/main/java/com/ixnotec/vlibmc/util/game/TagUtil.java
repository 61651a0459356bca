/*
 * Collects tag members from the built-in registries for four kinds of content (items, fluids,
 * blocks and potions), with one parallel set of static methods per kind. For each kind, a values
 * method reads a tag's holders in order, a namespace filter narrows them by registry id, and the
 * add methods append either all of them or just one to a list the caller supplies, under
 * whitelist, blacklist or preferred-namespace rules. The addSelected methods switch on a
 * TagSelector to choose an add method and pass the properties array as the namespace list. No
 * state is kept between calls. Results only ever go into the caller's list, which is appended to
 * and never cleared or deduplicated.
 */
package com.ixnotec.vlibmc.util.game;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.data.value.base.TagSelector;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

/**
 * The four kinds differ only in the registry and holder type they use, so a rule changed for one
 * kind usually needs the same change in the other three.
 */
public class TagUtil {

	/**
	 * Counts the tag's holders by streaming them, so a tag with no members gives 0.
	 */
	public static long getItemValueCount(TagKey<Item> tagKey){
		return BuiltInRegistries.f_257033_.m_203561_(tagKey).m_203614_().count();
	}

	/**
	 * Builds a tag key for the item registry from the id; nothing here checks that such a tag has
	 * members.
	 */
	@Nullable
	public static TagKey<Item> getItemTagKey(@NotNull ResourceLocation id){
		return TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(), id);
	}

	/**
	 * Returns the holders in the order the tag streams them, and every "first" method below relies
	 * on this order. Stream.toList gives an unmodifiable list, so callers must copy it before
	 * changing it.
	 */
	public static List<Holder<Item>> getItemTagValues(@NotNull TagKey<Item> tagKey){
		return BuiltInRegistries.f_257033_.m_203561_(tagKey).m_203614_().toList();
	}

	/**
	 * Keeps holders whose id namespace exactly equals one of namespaces (case-sensitive) and
	 * preserves tag order. With no namespaces the result is empty. Example: namespaces {"a"} with
	 * entries a:x, b:y, a:z gives a:x, a:z.
	 */
	public static List<Holder<Item>> getItemsWithNamespace(@NotNull TagKey<Item> tagKey, @NotNull String... namespaces){
		return getItemTagValues(tagKey).stream().filter(h -> {
			// Reads the id through the item registry itself; the blacklist methods instead use
			// ResourceUtil.getOptionalID and skip entries that have no id.
			String ons = BuiltInRegistries.f_257033_.m_7981_(h.m_203334_()).m_135827_();
			for(String ns : namespaces) {
				if(ons.equals(ns)) {
					return true;
				}
			}
			return false;
		}).collect(Collectors.toList());
	}

	/**
	 * Appends every tag member after whatever the list already holds; the list must support add.
	 */
	public static void addItemAll(TagKey<Item> tagKey, List<Holder<Item>> list) {
		List<Holder<Item>> entries = TagUtil.getItemTagValues(tagKey);
		for(Holder<Item> h : entries) {
			list.add(h);
		}
	}

	/**
	 * An empty namespaces array appends nothing here, and addSelectedItems calls addItemAll
	 * instead when properties is empty.
	 */
	public static void addItemAllWhitelisted(TagKey<Item> tagKey, List<Holder<Item>> list, String... namespaces) {
		List<Holder<Item>> entries = getItemsWithNamespace(tagKey, namespaces);
		for(Holder<Item> h : entries) {
			list.add(h);
		}
	}

	/**
	 * Appends every member whose namespace is not blacklisted, in tag order. Unlike addItemAll,
	 * members for which ResourceUtil.getOptionalID gives no id are dropped even when the blacklist
	 * is empty. Example: blacklist {"b"} with entries a:x, b:y, c:z appends a:x and c:z.
	 */
	public static void addItemAllWithBlacklist(TagKey<Item> tagKey, List<Holder<Item>> list, String... namespaceBlacklist) {
		List<Holder<Item>> entries = TagUtil.getItemTagValues(tagKey);


		entryLoop : for(Holder<Item> h : entries) {
			Optional<ResourceLocation> id = ResourceUtil.getOptionalID(h.m_203334_());

			if(!id.isPresent()) {
				continue entryLoop;
			}

			String ns = id.get().m_135827_();

			boolean isBlacklisted = false;

			// One match is enough to exclude the entry, so the scan stops at the first hit.
			blacklistLoop : for(String b : namespaceBlacklist) {
				if(ns.equals(b)) {
					isBlacklisted = true;
					break blacklistLoop;
				}
			}


			if(!isBlacklisted) {
				list.add(h);
			}
		}

	}

	/**
	 * Picks one member by namespace priority: namespaces are tried in the given order, and the
	 * first one that has any member contributes its first member in tag order. Namespace order
	 * outranks tag order, so preferred {"a","b"} with entries b:x, a:y appends a:y. If no
	 * namespace matches, or none are given, the tag's first member is appended; an empty tag
	 * appends nothing.
	 */
	public static void addItemFirstPreferred(TagKey<Item> tagKey, List<Holder<Item>> list, String... namespacesPreferred) {
		boolean hadPreferred = false;
		preferredLoop: for(String preferred : namespacesPreferred) {

			// A fresh list for each namespace keeps an earlier namespace's members out of this
			// check; each pass reads the tag's values again.
			List<Holder<Item>> temp = Lists.newArrayList();
			TagUtil.addItemAllWhitelisted(tagKey, temp, preferred);
			if(temp.size() > 0) {
				list.add(temp.get(0));
				hadPreferred = true;
				break preferredLoop;
			}

		}

		if(!hadPreferred) {
			TagUtil.addItemFirst(tagKey, list);
		}
	}

	/**
	 * Appends at most one member: the first in tag order that has an id and a namespace not in the
	 * blacklist. An empty tag, or one whose members are all blacklisted, leaves the list
	 * unchanged. Example: blacklist {"a"} with entries a:x, b:y, c:z appends only b:y.
	 */
	public static void addItemFirstWithBlacklist(TagKey<Item> tagKey, List<Holder<Item>> list, String... namespaceBlacklist) {
		List<Holder<Item>> entries = TagUtil.getItemTagValues(tagKey);


		entryLoop : for(Holder<Item> h : entries) {
			Optional<ResourceLocation> id = ResourceUtil.getOptionalID(h.m_203334_());

			if(!id.isPresent()) {
				continue entryLoop;
			}

			String ns = id.get().m_135827_();

			boolean isBlacklisted = false;

			blacklistLoop : for(String b : namespaceBlacklist) {
				if(ns.equals(b)) {
					isBlacklisted = true;
					break blacklistLoop;
				}
			}


			if(!isBlacklisted) {
				list.add(h);
				// Returning from the method, rather than breaking the inner loop, is what limits
				// the result to one entry.
				return;
			}
		}

	}

	/**
	 * Appends the first member in tag order that lies in any whitelisted namespace and returns
	 * true. It returns false and adds nothing when none match, including when no namespaces are
	 * given. Here tag order decides, not the namespace order used by addItemFirstPreferred.
	 */
	public static boolean addItemFirstWhitelisted(TagKey<Item> tagKey, List<Holder<Item>> list, String... whitelistedNamespaces) {
		List<Holder<Item>> entries = getItemsWithNamespace(tagKey, whitelistedNamespaces);

		// The body returns on its first pass, so at most one holder is added.
		for(Holder<Item> h : entries) {
			list.add(h);
			return true;
		}

		return false;

	}

	/**
	 * Appends the tag's first member, or nothing for an empty tag; unlike the blacklist variant,
	 * the member does not need an id from ResourceUtil.
	 */
	public static void addItemFirst(TagKey<Item> tagKey, List<Holder<Item>> list) {
		List<Holder<Item>> entries = getItemTagValues(tagKey);

		for(Holder<Item> h : entries) {
			list.add(h);
			break;
		}

	}

	/**
	 * Tests membership by asking the tag's holder set whether it contains the holder obtained from
	 * the item, rather than by comparing ids.
	 */
	public static boolean tagHasItem(TagKey<Item> tagKey, Item item) {
		return BuiltInRegistries.f_257033_.m_203561_(tagKey).m_203333_(item.m_204114_());
	}

	/**
	 * Dispatches on selector to one of the add methods above, using properties as the namespace
	 * list for the whitelist, blacklist and preferred modes. The boolean from
	 * addItemFirstWhitelisted is discarded, so this method gives no sign of whether anything was
	 * added. A null selector throws NullPointerException from the enum switch, and a selector
	 * value with no case here adds nothing.
	 */
	public static void addSelectedItems(@NotNull TagKey<Item> tag, @NotNull List<Holder<Item>> list, @NotNull TagSelector selector, @Nullable String[] properties) {
		// Emptiness is captured before null is replaced, so the whitelist cases treat null and a
		// zero-length array the same way.
		boolean propertiesEmpty = properties == null || properties.length == 0;
		if(properties == null) { properties = new String[0]; }
		switch(selector) {
		// Empty properties widens this mode to the whole tag instead of adding nothing.
		case ALL_WHITELISTED:
			if(propertiesEmpty) {
				addItemAll(tag, list);
			} else {
				addItemAllWhitelisted(tag, list, properties);
			}
			break;
		case ALL:
			addItemAll(tag, list);
			break;
		// Empty properties falls back to the tag's first member in the same way.
		case FIRST_WHITELISTED:
			if(propertiesEmpty) {
				addItemFirst(tag, list);
			} else {
				TagUtil.addItemFirstWhitelisted(tag, list, properties);
			}
			break;
		case FIRST:
			addItemFirst(tag, list);
			break;
		// Only the two whitelisted cases check properties for null or empty. The cases from here
		// on pass it to their loops as-is; a null array has already been replaced by an empty
		// one above.
		case FIRST_PREFERRED:
			addItemFirstPreferred(tag, list, properties);
			break;
		case FIRST_WITH_BLACKLIST:
			addItemFirstWithBlacklist(tag, list, properties);
			break;
		case ALL_WITH_BLACKLIST:
			addItemAllWithBlacklist(tag, list, properties);
			break;
		}
	}

	/**
	 * The fluid helpers mirror the item ones but read the fluid registry; counting, key building,
	 * value order and namespace filtering behave the same.
	 */
	public static long getFluidValueCount(TagKey<Fluid> tagKey){
		return BuiltInRegistries.f_257020_.m_203561_(tagKey).m_203614_().count();
	}

	@Nullable
	public static TagKey<Fluid> getFluidTagKey(@NotNull ResourceLocation id){
		return TagKey.m_203882_(BuiltInRegistries.f_257020_.m_123023_(), id);
	}

	public static List<Holder<Fluid>> getFluidTagValues(@NotNull TagKey<Fluid> tagKey){
		return BuiltInRegistries.f_257020_.m_203561_(tagKey).m_203614_().toList();
	}

	/**
	 * As with items, an empty namespaces array yields an empty list.
	 */
	public static List<Holder<Fluid>> getFluidsWithNamespace(@NotNull TagKey<Fluid> tagKey, @NotNull String... namespaces){
		return getFluidTagValues(tagKey).stream().filter(h -> {
			String ons = BuiltInRegistries.f_257020_.m_7981_(h.m_203334_()).m_135827_();
			for(String ns : namespaces) {
				if(ons.equals(ns)) {
					return true;
				}
			}
			return false;
		}).collect(Collectors.toList());
	}

	public static void addFluidAll(TagKey<Fluid> tagKey, List<Holder<Fluid>> list) {
		List<Holder<Fluid>> entries = TagUtil.getFluidTagValues(tagKey);
		for(Holder<Fluid> h : entries) {
			list.add(h);
		}
	}

	public static void addFluidAllWhitelisted(TagKey<Fluid> tagKey, List<Holder<Fluid>> list, String... namespaces) {
		List<Holder<Fluid>> entries = getFluidsWithNamespace(tagKey, namespaces);
		for(Holder<Fluid> h : entries) {
			list.add(h);
		}
	}

	/**
	 * Follows the same rules as addItemAllWithBlacklist: members without an id are skipped, and
	 * the rest are kept unless their namespace is listed.
	 */
	public static void addFluidAllWithBlacklist(TagKey<Fluid> tagKey, List<Holder<Fluid>> list, String... namespaceBlacklist) {
		List<Holder<Fluid>> entries = TagUtil.getFluidTagValues(tagKey);


		entryLoop : for(Holder<Fluid> h : entries) {
			Optional<ResourceLocation> id = ResourceUtil.getOptionalID(h.m_203334_());

			if(!id.isPresent()) {
				continue entryLoop;
			}

			String ns = id.get().m_135827_();

			boolean isBlacklisted = false;

			blacklistLoop : for(String b : namespaceBlacklist) {
				if(ns.equals(b)) {
					isBlacklisted = true;
					break blacklistLoop;
				}
			}


			if(!isBlacklisted) {
				list.add(h);
			}
		}

	}

	/**
	 * Namespace order wins over tag order, with addFluidFirst as the fallback;
	 * addItemFirstPreferred has a worked example.
	 */
	public static void addFluidFirstPreferred(TagKey<Fluid> tagKey, List<Holder<Fluid>> list, String... namespacesPreferred) {
		boolean hadPreferred = false;
		preferredLoop: for(String preferred : namespacesPreferred) {

			List<Holder<Fluid>> temp = Lists.newArrayList();
			TagUtil.addFluidAllWhitelisted(tagKey, temp, preferred);
			if(temp.size() > 0) {
				list.add(temp.get(0));
				hadPreferred = true;
				break preferredLoop;
			}

		}

		if(!hadPreferred) {
			TagUtil.addFluidFirst(tagKey, list);
		}
	}

	/**
	 * Adds at most one fluid that has an id and is not blacklisted, returning after the first.
	 */
	public static void addFluidFirstWithBlacklist(TagKey<Fluid> tagKey, List<Holder<Fluid>> list, String... namespaceBlacklist) {
		List<Holder<Fluid>> entries = TagUtil.getFluidTagValues(tagKey);


		entryLoop : for(Holder<Fluid> h : entries) {
			Optional<ResourceLocation> id = ResourceUtil.getOptionalID(h.m_203334_());

			if(!id.isPresent()) {
				continue entryLoop;
			}

			String ns = id.get().m_135827_();

			boolean isBlacklisted = false;

			blacklistLoop : for(String b : namespaceBlacklist) {
				if(ns.equals(b)) {
					isBlacklisted = true;
					break blacklistLoop;
				}
			}


			if(!isBlacklisted) {
				list.add(h);
				return;
			}
		}

	}

	/**
	 * Returns true only when a fluid was appended.
	 */
	public static boolean addFluidFirstWhitelisted(TagKey<Fluid> tagKey, List<Holder<Fluid>> list, String... whitelistedNamespaces) {
		List<Holder<Fluid>> entries = getFluidsWithNamespace(tagKey, whitelistedNamespaces);

		for(Holder<Fluid> h : entries) {
			list.add(h);
			return true;
		}

		return false;

	}

	public static void addFluidFirst(TagKey<Fluid> tagKey, List<Holder<Fluid>> list) {
		List<Holder<Fluid>> entries = getFluidTagValues(tagKey);

		for(Holder<Fluid> h : entries) {
			list.add(h);
			break;
		}

	}

	/**
	 * Membership is tested with the holder obtained from the fluid, as tagHasItem does for items.
	 */
	public static boolean tagHasFluid(TagKey<Fluid> tagKey, Fluid fluid){
		//noinspection deprecation
		return BuiltInRegistries.f_257020_.m_203561_(tagKey).m_203333_(fluid.m_205069_());
	}

	/**
	 * Fluid counterpart of addSelectedItems; the empty-properties fallbacks and the handling
	 * of null properties are the same.
	 */
	public static void addSelectedFluids(@NotNull TagKey<Fluid> tag, @NotNull List<Holder<Fluid>> list, @NotNull TagSelector selector, @Nullable String[] properties) {
		boolean propertiesEmpty = properties == null || properties.length == 0;
		if(properties == null) { properties = new String[0]; }
		switch(selector) {
		case ALL_WHITELISTED:
			if(propertiesEmpty) {
				addFluidAll(tag, list);
			} else {
				addFluidAllWhitelisted(tag, list, properties);
			}
			break;
		case ALL:
			addFluidAll(tag, list);
			break;
		case FIRST_WHITELISTED:
			if(propertiesEmpty) {
				addFluidFirst(tag, list);
			} else {
				TagUtil.addFluidFirstWhitelisted(tag, list, properties);
			}
			break;
		case FIRST:
			addFluidFirst(tag, list);
			break;
		// An empty properties array gives addFluidFirstPreferred's loop nothing to try, so it
		// appends the first fluid.
		case FIRST_PREFERRED:
			addFluidFirstPreferred(tag, list, properties);
			break;
		// With empty properties nothing is blacklisted, so the first fluid that has an id is
		// added.
		case FIRST_WITH_BLACKLIST:
			addFluidFirstWithBlacklist(tag, list, properties);
			break;
		case ALL_WITH_BLACKLIST:
			addFluidAllWithBlacklist(tag, list, properties);
			break;
		}
	}

	/**
	 * The block helpers mirror the item and fluid sets but read the block registry.
	 */
	public static long getBlockValueCount(TagKey<Block> tagKey){
		return BuiltInRegistries.f_256975_.m_203561_(tagKey).m_203614_().count();
	}

	@Nullable
	public static TagKey<Block> getBlockTagKey(@NotNull ResourceLocation id){
		return TagKey.m_203882_(BuiltInRegistries.f_256975_.m_123023_(), id);
	}

	public static List<Holder<Block>> getBlockTagValues(@NotNull TagKey<Block> tagKey){
		return BuiltInRegistries.f_256975_.m_203561_(tagKey).m_203614_().toList();
	}

	/**
	 * The namespace is read through the block registry, so this filter does not depend on
	 * ResourceUtil.
	 */
	public static List<Holder<Block>> getBlocksWithNamespace(@NotNull TagKey<Block> tagKey, @NotNull String... namespaces){
		return getBlockTagValues(tagKey).stream().filter(h -> {
			String ons = BuiltInRegistries.f_256975_.m_7981_(h.m_203334_()).m_135827_();
			for(String ns : namespaces) {
				if(ons.equals(ns)) {
					return true;
				}
			}
			return false;
		}).collect(Collectors.toList());
	}

	public static void addBlockAll(TagKey<Block> tagKey, List<Holder<Block>> list) {
		List<Holder<Block>> entries = TagUtil.getBlockTagValues(tagKey);
		for(Holder<Block> h : entries) {
			list.add(h);
		}
	}

	public static void addBlockAllWhitelisted(TagKey<Block> tagKey, List<Holder<Block>> list, String... namespaces) {
		List<Holder<Block>> entries = getBlocksWithNamespace(tagKey, namespaces);
		for(Holder<Block> h : entries) {
			list.add(h);
		}
	}

	/**
	 * Keeps every block whose namespace is not blacklisted; blocks for which ResourceUtil gives no
	 * id are dropped.
	 */
	public static void addBlockAllWithBlacklist(TagKey<Block> tagKey, List<Holder<Block>> list, String... namespaceBlacklist) {
		List<Holder<Block>> entries = TagUtil.getBlockTagValues(tagKey);


		entryLoop : for(Holder<Block> h : entries) {
			Optional<ResourceLocation> id = ResourceUtil.getOptionalID(h.m_203334_());

			if(!id.isPresent()) {
				continue entryLoop;
			}

			String ns = id.get().m_135827_();

			boolean isBlacklisted = false;

			blacklistLoop : for(String b : namespaceBlacklist) {
				if(ns.equals(b)) {
					isBlacklisted = true;
					break blacklistLoop;
				}
			}


			if(!isBlacklisted) {
				list.add(h);
			}
		}

	}

	/**
	 * Example: preferred {"a","b"} with entries b:x, a:y, c:z appends a:y, while preferred {"d"}
	 * with the same tag falls through to addBlockFirst and appends b:x.
	 */
	public static void addBlockFirstPreferred(TagKey<Block> tagKey, List<Holder<Block>> list, String... namespacesPreferred) {
		boolean hadPreferred = false;
		preferredLoop: for(String preferred : namespacesPreferred) {

			List<Holder<Block>> temp = Lists.newArrayList();
			TagUtil.addBlockAllWhitelisted(tagKey, temp, preferred);
			if(temp.size() > 0) {
				list.add(temp.get(0));
				hadPreferred = true;
				break preferredLoop;
			}

		}

		if(!hadPreferred) {
			TagUtil.addBlockFirst(tagKey, list);
		}
	}

	/**
	 * The first block in tag order that has an id and is not blacklisted is the only one appended.
	 */
	public static void addBlockFirstWithBlacklist(TagKey<Block> tagKey, List<Holder<Block>> list, String... namespaceBlacklist) {
		List<Holder<Block>> entries = TagUtil.getBlockTagValues(tagKey);


		entryLoop : for(Holder<Block> h : entries) {
			Optional<ResourceLocation> id = ResourceUtil.getOptionalID(h.m_203334_());

			if(!id.isPresent()) {
				continue entryLoop;
			}

			String ns = id.get().m_135827_();

			boolean isBlacklisted = false;

			blacklistLoop : for(String b : namespaceBlacklist) {
				if(ns.equals(b)) {
					isBlacklisted = true;
					break blacklistLoop;
				}
			}


			if(!isBlacklisted) {
				list.add(h);
				return;
			}
		}

	}

	/**
	 * The caller learns from the boolean whether a whitelisted block was found; addSelectedBlocks
	 * discards it.
	 */
	public static boolean addBlockFirstWhitelisted(TagKey<Block> tagKey, List<Holder<Block>> list, String... whitelistedNamespaces) {
		List<Holder<Block>> entries = getBlocksWithNamespace(tagKey, whitelistedNamespaces);

		for(Holder<Block> h : entries) {
			list.add(h);
			return true;
		}

		return false;

	}

	public static void addBlockFirst(TagKey<Block> tagKey, List<Holder<Block>> list) {
		List<Holder<Block>> entries = getBlockTagValues(tagKey);

		for(Holder<Block> h : entries) {
			list.add(h);
			break;
		}

	}

	/**
	 * Tests membership with the holder obtained from the block.
	 */
	public static boolean tagHasBlock(TagKey<Block> tagKey, Block block) {
		return BuiltInRegistries.f_256975_.m_203561_(tagKey).m_203333_(block.m_204297_());
	}

	/**
	 * Block counterpart of addSelectedItems; the empty-properties fallbacks and the handling
	 * of null properties are the same.
	 */
	public static void addSelectedBlocks(@NotNull TagKey<Block> tag, @NotNull List<Holder<Block>> list, @NotNull TagSelector selector, @Nullable String[] properties) {
		boolean propertiesEmpty = properties == null || properties.length == 0;
		if(properties == null) { properties = new String[0]; }
		switch(selector) {
		case ALL_WHITELISTED:
			if(propertiesEmpty) {
				addBlockAll(tag, list);
			} else {
				addBlockAllWhitelisted(tag, list, properties);
			}
			break;
		case ALL:
			addBlockAll(tag, list);
			break;
		case FIRST_WHITELISTED:
			if(propertiesEmpty) {
				addBlockFirst(tag, list);
			} else {
				TagUtil.addBlockFirstWhitelisted(tag, list, properties);
			}
			break;
		case FIRST:
			addBlockFirst(tag, list);
			break;
		case FIRST_PREFERRED:
			addBlockFirstPreferred(tag, list, properties);
			break;
		// An empty blacklist here means the first block that has an id is added.
		case FIRST_WITH_BLACKLIST:
			addBlockFirstWithBlacklist(tag, list, properties);
			break;
		case ALL_WITH_BLACKLIST:
			addBlockAllWithBlacklist(tag, list, properties);
			break;
		}
	}

	/**
	 * The potion helpers mirror the other three kinds but read the potion registry.
	 */
	public static long getPotionValueCount(TagKey<Potion> tagKey){
		return BuiltInRegistries.f_256980_.m_203561_(tagKey).m_203614_().count();
	}

	@Nullable
	public static TagKey<Potion> getPotionTagKey(@NotNull ResourceLocation id){
		return TagKey.m_203882_(BuiltInRegistries.f_256980_.m_123023_(), id);
	}

	public static List<Holder<Potion>> getPotionTagValues(@NotNull TagKey<Potion> tagKey){
		return BuiltInRegistries.f_256980_.m_203561_(tagKey).m_203614_().toList();
	}

	public static List<Holder<Potion>> getPotionsWithNamespace(@NotNull TagKey<Potion> tagKey, @NotNull String... namespaces){
		return getPotionTagValues(tagKey).stream().filter(h -> {
			String ons = BuiltInRegistries.f_256980_.m_7981_(h.m_203334_()).m_135827_();
			for(String ns : namespaces) {
				if(ons.equals(ns)) {
					return true;
				}
			}
			return false;
		}).collect(Collectors.toList());
	}

	public static void addPotionAll(TagKey<Potion> tagKey, List<Holder<Potion>> list) {
		List<Holder<Potion>> entries = TagUtil.getPotionTagValues(tagKey);
		for(Holder<Potion> h : entries) {
			list.add(h);
		}
	}

	public static void addPotionAllWhitelisted(TagKey<Potion> tagKey, List<Holder<Potion>> list, String... namespaces) {
		List<Holder<Potion>> entries = getPotionsWithNamespace(tagKey, namespaces);
		for(Holder<Potion> h : entries) {
			list.add(h);
		}
	}

	/**
	 * Entries without an id are skipped, and the rest are appended unless their namespace is
	 * blacklisted, keeping tag order.
	 */
	public static void addPotionAllWithBlacklist(TagKey<Potion> tagKey, List<Holder<Potion>> list, String... namespaceBlacklist) {
		List<Holder<Potion>> entries = TagUtil.getPotionTagValues(tagKey);


		entryLoop : for(Holder<Potion> h : entries) {
			Optional<ResourceLocation> id = ResourceUtil.getOptionalID(h.m_203334_());

			if(!id.isPresent()) {
				continue entryLoop;
			}

			String ns = id.get().m_135827_();

			boolean isBlacklisted = false;

			blacklistLoop : for(String b : namespaceBlacklist) {
				if(ns.equals(b)) {
					isBlacklisted = true;
					break blacklistLoop;
				}
			}


			if(!isBlacklisted) {
				list.add(h);
			}
		}

	}

	/**
	 * Tries each preferred namespace in turn and falls back to addPotionFirst when none has a
	 * member.
	 */
	public static void addPotionFirstPreferred(TagKey<Potion> tagKey, List<Holder<Potion>> list, String... namespacesPreferred) {
		boolean hadPreferred = false;
		preferredLoop: for(String preferred : namespacesPreferred) {

			List<Holder<Potion>> temp = Lists.newArrayList();
			TagUtil.addPotionAllWhitelisted(tagKey, temp, preferred);
			if(temp.size() > 0) {
				list.add(temp.get(0));
				hadPreferred = true;
				break preferredLoop;
			}

		}

		if(!hadPreferred) {
			TagUtil.addPotionFirst(tagKey, list);
		}
	}

	/**
	 * Stops at the first potion that has an id and a namespace outside the blacklist, so the list
	 * grows by at most one.
	 */
	public static void addPotionFirstWithBlacklist(TagKey<Potion> tagKey, List<Holder<Potion>> list, String... namespaceBlacklist) {
		List<Holder<Potion>> entries = TagUtil.getPotionTagValues(tagKey);


		entryLoop : for(Holder<Potion> h : entries) {
			Optional<ResourceLocation> id = ResourceUtil.getOptionalID(h.m_203334_());

			if(!id.isPresent()) {
				continue entryLoop;
			}

			String ns = id.get().m_135827_();

			boolean isBlacklisted = false;

			blacklistLoop : for(String b : namespaceBlacklist) {
				if(ns.equals(b)) {
					isBlacklisted = true;
					break blacklistLoop;
				}
			}


			if(!isBlacklisted) {
				list.add(h);
				return;
			}
		}

	}

	/**
	 * Returns false when no potion in the tag lies in a whitelisted namespace, and also when
	 * whitelistedNamespaces is empty.
	 */
	public static boolean addPotionFirstWhitelisted(TagKey<Potion> tagKey, List<Holder<Potion>> list, String... whitelistedNamespaces) {
		List<Holder<Potion>> entries = getPotionsWithNamespace(tagKey, whitelistedNamespaces);

		for(Holder<Potion> h : entries) {
			list.add(h);
			return true;
		}

		return false;

	}

	/**
	 * An empty tag leaves the list unchanged.
	 */
	public static void addPotionFirst(TagKey<Potion> tagKey, List<Holder<Potion>> list) {
		List<Holder<Potion>> entries = getPotionTagValues(tagKey);

		for(Holder<Potion> h : entries) {
			list.add(h);
			break;
		}

	}

	/**
	 * Potion counterpart of addSelectedItems; the empty-properties fallbacks and the handling
	 * of null properties are the same.
	 */
	public static void addSelectedPotions(@NotNull TagKey<Potion> tag, @NotNull List<Holder<Potion>> list, @NotNull TagSelector selector, @Nullable String[] properties) {
		boolean propertiesEmpty = properties == null || properties.length == 0;
		if(properties == null) { properties = new String[0]; }
		switch(selector) {
			case ALL_WHITELISTED:
				if(propertiesEmpty) {
					addPotionAll(tag, list);
				} else {
					addPotionAllWhitelisted(tag, list, properties);
				}
				break;
			case ALL:
				addPotionAll(tag, list);
				break;
			case FIRST_WHITELISTED:
				if(propertiesEmpty) {
					addPotionFirst(tag, list);
				} else {
					TagUtil.addPotionFirstWhitelisted(tag, list, properties);
				}
				break;
			case FIRST:
				addPotionFirst(tag, list);
				break;
			case FIRST_PREFERRED:
				addPotionFirstPreferred(tag, list, properties);
				break;
			case FIRST_WITH_BLACKLIST:
				addPotionFirstWithBlacklist(tag, list, properties);
				break;
			// As in the other kinds, the blacklist case receives the non-null properties array and
			// an empty one excludes nothing.
			case ALL_WITH_BLACKLIST:
				addPotionAllWithBlacklist(tag, list, properties);
				break;
		}
	}

}
