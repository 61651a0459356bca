/*
 * Defines recipe ingredients that match or produce a fluid with a separate integer amount,
 * registered under raw:fluid. Each deserializer looks up the checker or provider type registered
 * for that identifier, lets Gson build it from the same JSON object, and wraps it with the amount.
 * Input also carries a relational operator that compares stack amounts. Each class has a buffer
 * constructor that reads fields in the same order its writePacketData writes them, so the two must
 * change together.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient.fluidstack;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.logic.RelationalOperatorUtil;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.data.recipe.ingredient.IInputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.IOutputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.InputIngredientDeserializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.OutputIngredientDeserializer;
import com.ixnotec.vlibmc.data.value.ValueHandlerRegistry;
import com.ixnotec.vlibmc.data.value.ValueHandlerUtil;
import com.ixnotec.vlibmc.data.value.base.IValueChecker;
import com.ixnotec.vlibmc.data.value.base.IValueProvider;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.material.Fluid;

public class FluidIngredient {

	public static final String RAW_FLUID = "raw:fluid";

	/**
	 * Builds an Input only when the JSON is an object, a checker type is registered for the
	 * identifier, and the resulting checker exists and reports canWriteData; every other case
	 * returns null rather than throwing. The whole object is handed to Gson for the checker, and
	 * the same object supplies amount (default 1) and the amount comparison (default
	 * GREATER_THAN_OR_EQUAL).
	 */
	public static final InputIngredientDeserializer<IFluidStack, Input> RAW_FLUID_INPUT_DESERIALIZER =
			new InputIngredientDeserializer<IFluidStack, Input>(Input.class, RAW_FLUID) {
				@Override
				public Input deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
					if (json.isJsonObject()) {
						JsonObject jo = json.getAsJsonObject();
						Type t = ValueHandlerRegistry.get().getCheckerType(getTypeIdentifier());
						if (t == null) {return null;}
						IValueChecker<Fluid> checker = context.deserialize(jo, t);
						int amount = JsonUtil.getAsIntOrDefault(jo, "amount", 1);
						RelationalOperator amountCheck = ValueHandlerUtil.getAmountChecktype(jo, RelationalOperator.GREATER_THAN_OR_EQUAL);
						if (checker != null && checker.canWriteData()) {return new Input(checker, amount, amountCheck);}
					}
					return null;
				}
			};

	/**
	 * Mirrors the input deserializer but resolves a provider type and keeps no comparison
	 * operator, so only amount is read from the JSON beyond what the provider itself reads.
	 */
	public static final OutputIngredientDeserializer<IFluidStack, Output> RAW_FLUID_OUTPUT_DESERIALIZER =
			new OutputIngredientDeserializer<IFluidStack, Output>(Output.class, RAW_FLUID) {
				@Override
				public Output deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
					if (json.isJsonObject()) {
						JsonObject jo = json.getAsJsonObject();
						Type t = ValueHandlerRegistry.get().getProviderType(getTypeIdentifier());
						if (t == null) {return null;}
						IValueProvider<Fluid> provider = context.deserialize(jo, t);
						int amount = JsonUtil.getAsIntOrDefault(jo, "amount", 1);
						if (provider != null && provider.canWriteData()) {return new Output(provider, amount);}
					}
					return null;
				}
			};

	public static class Input implements IInputIngredient<IFluidStack> {

		protected final IValueChecker<Fluid> fluidChecker;
		protected final int amount;
		/**
		 * Unlike the other fields this one is not final; it is the operator test uses to compare a
		 * stack's amount with amount.
		 */
		protected RelationalOperator amountCheck;

		public Input(IValueChecker<Fluid> fluidChecker, int amount, RelationalOperator amountCheck) {
			this.fluidChecker = fluidChecker;
			this.amount = amount;
			this.amountCheck = amountCheck;
		}

		/**
		 * Reads the checker, then the int amount, then the operator; this order must match
		 * writePacketData or every field after the checker is misread.
		 */
		public Input(FriendlyByteBuf buf) {
			this.fluidChecker = ValueHandlerRegistry.get().readChecker(buf);
			this.amount = buf.readInt();
			this.amountCheck = buf.m_130066_(RelationalOperator.class);
		}

		@Override
		public boolean canWriteData() {
			return this.fluidChecker != null && this.fluidChecker.canWriteData();
		}

		@Override
		public boolean test(IFluidStack value) {
			// The fluid check runs first and && short-circuits, so the amounts are compared only
			// for a matching fluid; the stack's amount is passed first and this.amount last.
			return this.fluidChecker.check(value.getFluid()) && RelationalOperatorUtil.check(value.getAmount(), this.amountCheck, this.amount);
		}

		@Override
		public int requestAmount() {
			return amount;
		}

		@Override
		public void writePacketData(FriendlyByteBuf buffer) {
			ValueHandlerRegistry.get().writeChecker(fluidChecker, buffer);
			buffer.writeInt(amount);
			buffer.m_130068_(amountCheck);
		}

		@Override
		public List<IFluidStack> requestDisplay() {
			// Shows a single stack built from the checker's display fluid and this.amount, in a
			// mutable list.
			return Lists.newArrayList(VLibMC.getFluidContainerUtil().createFluidStack(this.fluidChecker.requestDisplay(), this.amount));
		}
	}

	public static class Output implements IOutputIngredient<IFluidStack> {

		protected final IValueProvider<Fluid> fluidProvider;
		protected final int amount;

		public Output(IValueProvider<Fluid> fluidProvider, int amount) {
			this.fluidProvider = fluidProvider;
			this.amount = amount;
		}

		public Output(FriendlyByteBuf buf) {
			this.fluidProvider = ValueHandlerRegistry.get().readProvider(buf);
			this.amount = buf.readInt();
		}


		@Override
		public boolean canWriteData() {
			return this.fluidProvider != null && this.fluidProvider.canWriteData();
		}

		@Override
		public int requestAmount() {
			return amount;
		}

		@Override
		public List<IFluidStack> request() {
			// Always exactly one stack, made from the provider's fluid and the fixed amount,
			// returned in an immutable singleton list.
			return Collections.singletonList(VLibMC.getFluidContainerUtil().createFluidStack(this.fluidProvider.request(), this.amount));
		}

		@Override
		public void writePacketData(FriendlyByteBuf buffer) {
			ValueHandlerRegistry.get().writeProvider(fluidProvider, buffer);
			buffer.writeInt(amount);
		}
	}
}
