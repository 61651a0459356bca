/*
 * Wraps whole-ItemStack checkers and providers as recipe ingredients. The deserializers resolve
 * the handler type registered for "raw:itemstack", have Gson build it from the JSON object and
 * wrap it without further checks. Any count lives inside the handler and is read through
 * IHaveIntAmount. Network transfer is left entirely to the registry, so each buffer constructor
 * and writePacketData handle only the one handler and stay symmetric.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient.itemstack;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlibmc.data.recipe.ingredient.IInputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.IOutputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.InputIngredientDeserializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.OutputIngredientDeserializer;
import com.ixnotec.vlibmc.data.value.ValueHandlerRegistry;
import com.ixnotec.vlibmc.data.value.base.IValueChecker;
import com.ixnotec.vlibmc.data.value.base.IValueProvider;
import com.ixnotec.vlibmc.data.value.base.addons.IHaveIntAmount;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public class ItemStackIngredient {

	public static final String RAW_ITEMSTACK = "raw:itemstack";

	public static final InputIngredientDeserializer<ItemStack, Input> RAW_ITEMSTACK_INPUT_DESERIALIZER = new InputIngredientDeserializer<>(Input.class, RAW_ITEMSTACK) {

		@Override
		public Input deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {

				JsonObject jo = json.getAsJsonObject();

				Type t = ValueHandlerRegistry.get().getCheckerType(getTypeIdentifier());

				// An unregistered identifier gives null instead of an exception.
				if (t == null) return null;

				IValueChecker<ItemStack> checker = context.deserialize(jo, t);
				// There is no null or canWriteData check here; a null checker produces an Input
				// whose canWriteData returns false.
				return new Input(checker);
			}
			return null;
		}
	};

	public static final OutputIngredientDeserializer<ItemStack, Output> RAW_ITEMSTACK_OUTPUT_DESERIALIZER = new OutputIngredientDeserializer<>(Output.class, RAW_ITEMSTACK) {
		@Override
		public Output deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {

				JsonObject jo = json.getAsJsonObject();

				Type t = ValueHandlerRegistry.get().getProviderType(getTypeIdentifier());

				if (t == null) return null;

				IValueProvider<ItemStack> provider = context.deserialize(jo, t);

				return new Output(provider);
			}
			return null;
		}
	};

	public static class Input implements IInputIngredient<ItemStack> {

		protected final IValueChecker<ItemStack> stackChecker;

		public Input(IValueChecker<ItemStack> stack) {
			this.stackChecker = stack;
		}

		public Input(FriendlyByteBuf buf) {
			this.stackChecker = ValueHandlerRegistry.get().readChecker(buf);
		}

		@Override
		public boolean canWriteData() {
			// A null checker makes the ingredient report itself unwritable instead of failing.
			return stackChecker != null && stackChecker.canWriteData();
		}

		@Override
		public boolean test(ItemStack in) {
			return stackChecker.check(in);
		}

		@Override
		public int requestAmount() {
			// Handlers that carry no amount count as 1.
			return stackChecker instanceof IHaveIntAmount ? ((IHaveIntAmount)stackChecker).requestAmount() : 1;
		}

		@Override
		public void writePacketData(FriendlyByteBuf buffer) {
			ValueHandlerRegistry.get().writeChecker(stackChecker, buffer);
		}

		@Override
		public List<ItemStack> requestDisplay() {
			// Wraps the checker's single display stack in a mutable list.
			return Lists.newArrayList(stackChecker.requestDisplay());
		}

	}

	public static class Output implements IOutputIngredient<ItemStack> {

		protected final IValueProvider<ItemStack> stackProvider;

		public Output(IValueProvider<ItemStack> stack) {
			this.stackProvider = stack;
		}

		public Output(FriendlyByteBuf buf) {
			this.stackProvider = ValueHandlerRegistry.get().readProvider(buf);
		}

		@Override
		public boolean canWriteData() {
			return stackProvider != null && stackProvider.canWriteData();
		}

		@Override
		public int requestAmount() {
			// As with Input, a provider without IHaveIntAmount counts as 1.
			return stackProvider instanceof IHaveIntAmount ? ((IHaveIntAmount)stackProvider).requestAmount() : 1;
		}

		@Override
		public List<ItemStack> request() {
			// Returns the result of m_41777_ on the provider's stack rather than that stack
			// itself, wrapped in a one-element list.
			return Collections.singletonList(stackProvider.request().m_41777_());
		}

		@Override
		public void writePacketData(FriendlyByteBuf buffer) {
			// Only the provider is written, which matches the single registry read in the buffer
			// constructor.
			ValueHandlerRegistry.get().writeProvider(stackProvider, buffer);
		}

	}

}
