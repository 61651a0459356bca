/*
 * Defines recipe ingredients that match or produce the items of an item tag, optionally narrowed
 * by a TagSelector and its string values. Four deserializers read a tag id, an optional "count"
 * (default 1), an optional "count_check_type" (default greater-than-or-equal) and an optional
 * "selector" object. The plain variants read the tag id as a string under their type key, while
 * the modloader variants pass a nested object to ValueHandlerUtil.loadModloaderTag. Input and
 * Output keep the tag's selected members in a CachedObject, and their checks, display lists and
 * produced stacks are all taken from that list.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient.itemstack;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.cache.CachedObject;
import com.ixnotec.vlib.util.logic.RelationalOperatorUtil;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.data.recipe.ingredient.InputIngredientDeserializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.OutputIngredientDeserializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.TagInputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.TagOutputIngredient;
import com.ixnotec.vlibmc.data.value.ValueHandlerUtil;
import com.ixnotec.vlibmc.data.value.base.TagSelector;
import com.ixnotec.vlibmc.util.game.TagUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.Type;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemTagIngredient {

	public static final String RAW_ITEMTAG = "raw:item_tag";
	public static final String RAW_MODLOADER_ITEMTAG = "raw:modloader_item_tag";


	public static final InputIngredientDeserializer<ItemStack, Input> RAW_ITEMTAG_INPUT_DESERIALIZER = new InputIngredientDeserializer<>(Input.class, RAW_ITEMTAG) {

		@Override
		public Input deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

			if (json.isJsonObject()) {
				JsonObject jo = json.getAsJsonObject();

				// The tag name is stored under a key equal to this deserializer's own type
				// identifier, "raw:item_tag".
				VLID id = new VLID(JsonUtil.getAsString(jo, getTypeIdentifier()));
				int count = JsonUtil.getAsIntOrDefault(jo, "count", 1);
				// An absent or unrecognized symbol falls back to greater-than-or-equal.
				RelationalOperator ro = RelationalOperator.from(JsonUtil.getAsStringOrDefault(jo, "count_check_type", RelationalOperator.GREATER_THAN_OR_EQUAL.getSymbol()), RelationalOperator.GREATER_THAN_OR_EQUAL);
				// Without a "selector" object, the else branch below selects the whole tag.
				JsonObject so = JsonUtil.getAsJsonObject(jo, "selector");

				if (so != null) {
					// A selector object with no "type" selects all, and one with no "values" uses
					// an empty array.
					TagSelector selector = TagSelector.from(JsonUtil.getAsStringOrDefault(so, "type", TagSelector.ALL.getName()), TagSelector.ALL);
					String[] props = JsonUtil.getAsStringArrayOrDefault(so, "values", new String[0]);
					return new Input(id, count, ro, selector, props);
				} else { // support simple json of just tag name only, defaults to select all
					return new Input(id, count, ro, TagSelector.ALL, new String[0]);
				}
			}
			return null;
		}
	};


	public static final OutputIngredientDeserializer<ItemStack, Output> RAW_ITEMTAG_OUTPUT_DESERIALIZER = new OutputIngredientDeserializer<>(Output.class, RAW_ITEMTAG) {
		@Override
		public Output deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = json.getAsJsonObject();

				// The id is read the same way as in the input deserializer, under the key
				// "raw:item_tag".
				VLID id = new VLID(JsonUtil.getAsString(jo, getTypeIdentifier()));
				int count = JsonUtil.getAsIntOrDefault(jo, "count", 1);
				RelationalOperator.from(JsonUtil.getAsStringOrDefault(jo, "count_check_type", RelationalOperator.GREATER_THAN_OR_EQUAL.getSymbol()), RelationalOperator.GREATER_THAN_OR_EQUAL);
				JsonObject so = JsonUtil.getAsJsonObject(jo, "selector");

				if (so != null) {
					TagSelector selector = TagSelector.from(JsonUtil.getAsStringOrDefault(so, "type", TagSelector.ALL.getName()), TagSelector.ALL);
					String[] props = JsonUtil.getAsStringArrayOrDefault(so, "values", new String[0]);
					return new Output(id, count, selector, props);
				} else { // support simple json of just tag name only, defaults to select all
					return new Output(id, count, TagSelector.ALL, new String[0]);
				}
			}
			return null;
		}
	};

	public static final InputIngredientDeserializer<ItemStack, ModloaderInput> RAW_MODLOADER_INPUT_ITEMTAG_DESERIALIZER = new InputIngredientDeserializer<>(ModloaderInput.class, RAW_MODLOADER_ITEMTAG) {
		@Override
		public ModloaderInput deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

			if (json.isJsonObject()) {
				JsonObject jo = json.getAsJsonObject();

				// Here the type-identifier key holds a JSON object rather than a string, and
				// loadModloaderTag turns it into the tag id.
				VLID id = ValueHandlerUtil.loadModloaderTag(JsonUtil.getAsJsonObject(jo, getTypeIdentifier()));
				int count = JsonUtil.getAsIntOrDefault(jo, "count", 1);
				RelationalOperator ro = RelationalOperator.from(JsonUtil.getAsStringOrDefault(jo, "count_check_type", RelationalOperator.GREATER_THAN_OR_EQUAL.getSymbol()), RelationalOperator.GREATER_THAN_OR_EQUAL);
				JsonObject so = JsonUtil.getAsJsonObject(jo, "selector");

				if (so != null) {
					TagSelector selector = TagSelector.from(JsonUtil.getAsStringOrDefault(so, "type", TagSelector.ALL.getName()), TagSelector.ALL);
					String[] props = JsonUtil.getAsStringArrayOrDefault(so, "values", new String[0]);
					return new ModloaderInput(id, count, ro, selector, props);
				} else { // support simple json of just tag name only, defaults to select all
					return new ModloaderInput(id, count, ro, TagSelector.ALL, new String[0]);
				}
			}

			return null;
		}
	};

	public static final OutputIngredientDeserializer<ItemStack, ModloaderOutput> RAW_MODLOADER_OUTPUT_ITEMTAG_DESERIALIZER = new OutputIngredientDeserializer<>(ModloaderOutput.class, RAW_MODLOADER_ITEMTAG) {
		@Override
		public ModloaderOutput deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = json.getAsJsonObject();

				// As for ModloaderInput, the tag id comes from a nested object passed to
				// loadModloaderTag.
				VLID id = ValueHandlerUtil.loadModloaderTag(JsonUtil.getAsJsonObject(jo, getTypeIdentifier()));
				int count = JsonUtil.getAsIntOrDefault(jo, "count", 1);
				RelationalOperator.from(JsonUtil.getAsStringOrDefault(jo, "count_check_type", RelationalOperator.GREATER_THAN_OR_EQUAL.getSymbol()), RelationalOperator.GREATER_THAN_OR_EQUAL);
				JsonObject so = JsonUtil.getAsJsonObject(jo, "selector");

				if (so != null) {
					TagSelector selector = TagSelector.from(JsonUtil.getAsStringOrDefault(so, "type", TagSelector.ALL.getName()), TagSelector.ALL);
					String[] props = JsonUtil.getAsStringArrayOrDefault(so, "values", new String[0]);
					return new ModloaderOutput(id, count, selector, props);
				} else { // support simple json of just tag name only, defaults to select all
					return new ModloaderOutput(id, count, TagSelector.ALL, new String[0]);
				}
			}
			return null;
		}
	};

	/**
	 * The tag, amount, amountCheck, selector and selectorValues fields it uses come from
	 * TagInputIngredient.
	 */
	public static class Input extends TagInputIngredient<ItemStack> {

		/**
		 * Field initializers run after the superclass constructor, so tag, selector and
		 * selectorValues are already set when this supplier is built. The list holds each item
		 * holder that TagUtil.addSelectedItems picks from the tag.
		 */
		protected final CachedObject<List<Holder<Item>>> cached = new CachedObject<>(() -> {
			List<Holder<Item>> items = Lists.newArrayList();
			TagUtil.addSelectedItems(TagUtil.getItemTagKey(this.tag), items, this.selector, this.selectorValues);
			return items;
		});

		public Input(VLID tag, int count, RelationalOperator countCheck, TagSelector selector, String[] selectorValues) {
			super(tag, count, countCheck, selector, selectorValues);
		}

		public Input(FriendlyByteBuf buf) {
			super(buf);
		}

		@Override
		public boolean canWriteData() {
			// An empty selection makes the ingredient unwritable, for example a tag with no
			// members or a selector that filters every member out.
			return super.canWriteData() && cached.get().size() > 0;
		}

		@Override
		public boolean test(ItemStack value) {
			// The loop stops at the first holder whose m_203334_ equals the stack's m_41720_, and
			// only then is the count compared. An item outside the selection therefore fails
			// whatever its count.
			for (Holder<Item> hi : cached.get()) {
				if (hi.m_203334_().equals(value.m_41720_())) {
					return RelationalOperatorUtil.check(value.m_41613_(), amountCheck, amount);
				}
			}
			return false;
		}

		@Override
		public List<ItemStack> requestDisplay() {
			List<ItemStack> s = Lists.newArrayList();
			// One stack is created per selected holder, using the ItemStack constructor's default
			// count.
			cached.get().forEach(hi -> s.add(new ItemStack(hi)));
			return s;
		}

		@Override
		public int requestTagSelectedTotal() {
			// Reports the number of holders left after selection, not the ingredient's count.
			return cached.get().size();
		}

	}

	/**
	 * Behaves exactly like Input; only its deserializer differs, reading the tag id through
	 * loadModloaderTag.
	 */
	public static class ModloaderInput extends Input {

		public ModloaderInput(VLID tag, int count, RelationalOperator countCheck, TagSelector selector, String[] selectorValues) {
			super(tag, count, countCheck, selector, selectorValues);
		}

		public ModloaderInput(FriendlyByteBuf buf) {
			super(buf);
		}

	}

	public static class Output extends TagOutputIngredient<ItemStack> {

		/**
		 * Built the same way as Input's cache, from the fields that TagOutputIngredient sets.
		 */
		protected final CachedObject<List<Holder<Item>>> cached = new CachedObject<>(() -> {
			List<Holder<Item>> items = Lists.newArrayList();
			TagUtil.addSelectedItems(TagUtil.getItemTagKey(this.tag), items, this.selector, this.selectorValues);
			return items;
		});

		public Output(VLID tag, int count, TagSelector selector, String[] selectorValues) {
			super(tag, count, selector, selectorValues);
		}

		public Output(FriendlyByteBuf buf) {
			super(buf);
		}

		@Override
		public boolean canWriteData() {
			// Unlike Input, this does not consult super.canWriteData() and depends only on a
			// non-empty selection.
			return cached.get().size() > 0;
		}

		@Override
		public List<ItemStack> request() {
			List<ItemStack> stacks = Lists.newArrayList();
			for (Holder<Item> ih : cached.get()) {
				// Every selected item is produced with the same amount, so a three-item selection
				// with count 2 yields three stacks of 2.
				stacks.add(new ItemStack(ih, amount));
			}
			return stacks;
		}

		@Override
		public int requestTagSelectedTotal() {
			// Reports the number of selected holders, which is also the number of stacks that
			// request returns.
			return cached.get().size();
		}

	}

	/**
	 * Behaves exactly like Output; only its deserializer differs, reading the tag id through
	 * loadModloaderTag.
	 */
	public static class ModloaderOutput extends Output {

		public ModloaderOutput(VLID tag, int count, TagSelector selector, String[] selectorValues) {
			super(tag, count, selector, selectorValues);
		}

		public ModloaderOutput(FriendlyByteBuf buf) {
			super(buf);
		}

	}

}
