/*
 * Builds item-based recipe ingredients from JSON and from network buffers. Each deserializer looks
 * up the checker or provider type registered for "raw:item" and has Gson build that handler from
 * the same JSON object. It then reads an optional "count" and wraps the result in Input or Output,
 * and a missing type or an unusable handler yields null. Input matches an ItemStack by testing its
 * item against the checker and its count against a relational operator, while Output produces
 * stacks of the provided item. The buffer constructors read fields in the order writePacketData
 * writes them, so the two must change together.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient.itemstack;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.logic.RelationalOperatorUtil;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.data.recipe.ingredient.IInputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.IOutputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.InputIngredientDeserializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.OutputIngredientDeserializer;
import com.ixnotec.vlibmc.data.value.ValueHandlerRegistry;
import com.ixnotec.vlibmc.data.value.ValueHandlerUtil;
import com.ixnotec.vlibmc.data.value.base.IValueChecker;
import com.ixnotec.vlibmc.data.value.base.IValueProvider;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemIngredient {

	public static final String RAW_ITEM = "raw:item";

	public static final InputIngredientDeserializer<ItemStack, Input> RAW_ITEM_INPUT_DESERIALIZER = new InputIngredientDeserializer<>(Input.class, RAW_ITEM) {

		@Override
		public Input deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = json.getAsJsonObject();

				Type t = ValueHandlerRegistry.get().getCheckerType(getTypeIdentifier());

				// With no handler type registered for this identifier, the ingredient is rejected
				// with null instead of an exception.
				if (t == null) return null;

				IValueChecker<Item> checker = context.deserialize(jo, t);
				// A missing "count" means 1.
				int count = JsonUtil.getAsIntOrDefault(jo, "count", 1);
				// The operator defaults to greater-than-or-equal, so with count 3 a stack value of
				// 5 passes and one of 2 fails.
				RelationalOperator check = ValueHandlerUtil.getCountCheckType(jo, RelationalOperator.GREATER_THAN_OR_EQUAL);
				// A null checker, or one that reports it cannot write its data, makes the whole
				// deserialization return null.
				if (checker != null && checker.canWriteData()) {
					return new Input(checker, count, check);
				}
			}
			return null;
		}
	};

	public static final OutputIngredientDeserializer<ItemStack, Output> RAW_ITEM_OUTPUT_DESERIALIZER = new OutputIngredientDeserializer<>(Output.class, RAW_ITEM) {
		@Override
		public Output deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = json.getAsJsonObject();

				Type t = ValueHandlerRegistry.get().getProviderType(getTypeIdentifier());

				if (t == null) return null;

				IValueProvider<Item> provider = context.deserialize(jo, t);
				int count = JsonUtil.getAsIntOrDefault(jo, "count", 1);
				if (provider != null && provider.canWriteData()) {
					return new Output(provider, count);
				}
			}
			return null;
		}
	};

	public static class Input implements IInputIngredient<ItemStack> {

		private final IValueChecker<Item> item;
		private final int count;
		private final RelationalOperator countCheck;

		public Input(IValueChecker<Item> item, int count, RelationalOperator countCheck) {
			this.item = item;
			this.count = count;
			this.countCheck = countCheck;
		}

		/**
		 * The read order must match writePacketData: the checker through the registry, then the
		 * int count, then the operator.
		 */
		public Input(FriendlyByteBuf buf) {
			this.item = ValueHandlerRegistry.get().readChecker(buf);
			this.count = buf.readInt();
			this.countCheck = buf.m_130066_(RelationalOperator.class);
		}

		@Override
		public boolean canWriteData() {
			return item.canWriteData();
		}

		@Override
		public int requestAmount() {
			return this.count;
		}

		@Override
		public boolean test(ItemStack value) {
			// Both conditions must hold. The stack's m_41613_ value is passed first, then the
			// operator, then the required count.
			return item.check(value.m_41720_())
					&& RelationalOperatorUtil.check(value.m_41613_(), countCheck, count);
		}

		@Override
		public void writePacketData(FriendlyByteBuf buffer) {
			ValueHandlerRegistry.get().writeChecker(item, buffer);
			buffer.writeInt(count);
			buffer.m_130068_(countCheck);
		}

		@Override
		public List<ItemStack> requestDisplay() {
			// The stack is built from the checker's display item alone, so it shows one item and
			// not this ingredient's count.
			return Lists.newArrayList(new ItemStack(item.requestDisplay()));
		}

	}

	public static class Output implements IOutputIngredient<ItemStack> {

		private final IValueProvider<Item> item;
		private final int count;

		public Output(IValueProvider<Item> item, int count) {
			this.item = item;
			this.count = count;
		}

		/**
		 * The read order must match writePacketData: the provider through the registry, then the
		 * int count.
		 */
		public Output(FriendlyByteBuf buf) {
			this.item = ValueHandlerRegistry.get().readProvider(buf);
			this.count = buf.readInt();
		}

		@Override
		public boolean canWriteData() {
			// Unlike Input, a null provider is tolerated here and simply makes the ingredient
			// unwritable.
			return item != null && item.canWriteData();
		}

		@Override
		public int requestAmount() {
			return count;
		}

		@Override
		public List<ItemStack> request() {
			// The provider is asked again on each call, and the item is wrapped in an immutable
			// one-element list with this ingredient's count.
			return Collections.singletonList(new ItemStack(item.request(), count));
		}

		@Override
		public void writePacketData(FriendlyByteBuf buffer) {
			ValueHandlerRegistry.get().writeProvider(item, buffer);
			buffer.writeInt(count);
		}

	}

}
