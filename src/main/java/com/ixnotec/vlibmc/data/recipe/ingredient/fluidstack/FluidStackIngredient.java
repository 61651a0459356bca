/*
 * Defines recipe ingredients whose checker or provider works on a whole fluid stack rather than on
 * a fluid plus a separate amount, registered under raw:fluidstack. The deserializers let Gson
 * build the checker or provider from the JSON object and keep it only if it can write data;
 * otherwise they return null. No amount field is stored, so the amount comes from the checker or
 * provider itself when it implements IHaveIntAmount. Packets carry only the serialized checker or
 * provider.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient.fluidstack;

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
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

public class FluidStackIngredient {

	public static final String RAW_FLUIDSTACK = "raw:fluidstack";

	public static final InputIngredientDeserializer<IFluidStack, Input> RAW_FLUIDSTACK_INPUT_DESERIALIZER =
			new InputIngredientDeserializer<IFluidStack, Input>(Input.class, RAW_FLUIDSTACK) {
				@Override
				public Input deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
					if (json.isJsonObject()) {
						JsonObject jo = json.getAsJsonObject();
						// Uses the constant directly rather than getTypeIdentifier(); a null type
						// means no checker is registered for it, and null is returned.
						Type t = ValueHandlerRegistry.get().getCheckerType(FluidStackIngredient.RAW_FLUIDSTACK);
						if (t == null) {return null;}
						IValueChecker<IFluidStack> checker = context.deserialize(jo, t);
						if (checker != null && checker.canWriteData()) {return new Input(checker);}
					}
					return null;
				}
			};

	public static final OutputIngredientDeserializer<IFluidStack, Output> RAW_FLUIDSTACK_OUTPUT_DESERIALIZER =
			new OutputIngredientDeserializer<IFluidStack, Output>(Output.class, RAW_FLUIDSTACK) {
				@Override
				public Output deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
					if (json.isJsonObject()) {
						JsonObject jo = json.getAsJsonObject();
						Type t = ValueHandlerRegistry.get().getProviderType(RAW_FLUIDSTACK);
						if (t == null) {return null;}
						IValueProvider<IFluidStack> provider = context.deserialize(jo, t);
						if (provider != null && provider.canWriteData()) {return new Output(provider);}
					}
					return null;
				}
			};

	public static class Input implements IInputIngredient<IFluidStack> {

		protected final IValueChecker<IFluidStack> checker;

		public Input(IValueChecker<IFluidStack> checker) {
			this.checker = checker;
		}

		public Input(FriendlyByteBuf buf) {
			this.checker = ValueHandlerRegistry.get().readChecker(buf);
		}

		@Override
		public boolean canWriteData() {
			return this.checker != null && this.checker.canWriteData();
		}

		@Override
		public boolean test(IFluidStack value) {
			// The whole stack is passed in, so any amount rule is left to the checker.
			return checker.check(value);
		}

		@Override
		public int requestAmount() {
			// Falls back to 1 when the checker does not implement IHaveIntAmount, so a checker
			// without its own amount always reports 1.
			return checker instanceof IHaveIntAmount ? ((IHaveIntAmount)checker).requestAmount() : 1;
		}

		@Override
		public void writePacketData(FriendlyByteBuf buffer) {
			// Only the checker is written, matching the buffer constructor, which reads just the
			// checker.
			ValueHandlerRegistry.get().writeChecker(checker, buffer);
		}

		@Override
		public List<IFluidStack> requestDisplay() {
			return Lists.newArrayList(checker.requestDisplay());
		}
	}

	public static class Output implements IOutputIngredient<IFluidStack> {

		protected final IValueProvider<IFluidStack> provider;

		public Output(IValueProvider<IFluidStack> provider) {
			this.provider = provider;
		}

		public Output(FriendlyByteBuf buf) {
			this.provider = ValueHandlerRegistry.get().readProvider(buf);
		}

		@Override
		public boolean canWriteData() {
			return this.provider != null && this.provider.canWriteData();
		}

		@Override
		public int requestAmount() {
			// Follows the same rule as Input: the provider's own amount if it implements
			// IHaveIntAmount, otherwise 1.
			return provider instanceof IHaveIntAmount ? ((IHaveIntAmount)provider).requestAmount() : 1;
		}

		@Override
		public List<IFluidStack> request() {
			// Returns the provider's stack as produced, without applying requestAmount to it.
			return Collections.singletonList(provider.request());
		}

		@Override
		public void writePacketData(FriendlyByteBuf buffer) {
			ValueHandlerRegistry.get().writeProvider(provider, buffer);
		}
	}
}
