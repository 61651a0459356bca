/*
 * Defines recipe ingredients that name a fluid tag, optionally narrowed by a selector, under
 * raw:fluid_tag. The deserializers read the tag id from the JSON field named by the type
 * identifier, plus amount, an optional selector object and, for inputs, an amount_check_type
 * operator. Input and Output each resolve the tag through TagUtil into a list of fluid holders
 * held in a CachedObject. Validity checks, matching, display and output all read that list.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient.fluidstack;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.cache.CachedObject;
import com.ixnotec.vlib.util.logic.RelationalOperatorUtil;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.data.recipe.ingredient.InputIngredientDeserializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.OutputIngredientDeserializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.TagInputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.TagOutputIngredient;
import com.ixnotec.vlibmc.data.value.base.TagSelector;
import com.ixnotec.vlibmc.util.game.TagUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import java.lang.reflect.Type;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.material.Fluid;

public class FluidTagIngredient {

	public static final String RAW_FLUIDTAG = "raw:fluid_tag";

	public static final InputIngredientDeserializer<IFluidStack, Input> RAW_FLUIDTAG_INPUT_DESERIALIZER =
			new InputIngredientDeserializer<IFluidStack, Input>(Input.class, RAW_FLUIDTAG) {
				@Override
				public Input deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
					if (json.isJsonObject()) {
						JsonObject jo = json.getAsJsonObject();
						// The tag id is stored under the key returned by getTypeIdentifier(), not
						// under a fixed key.
						VLID id = new VLID(JsonUtil.getAsString(jo, getTypeIdentifier()));
						JsonObject so = JsonUtil.getAsJsonObject(jo, "selector");
						int amount = JsonUtil.getAsIntOrDefault(jo, "amount", 1);
						// A missing amount_check_type uses the symbol of GREATER_THAN_OR_EQUAL,
						// and that operator is also passed to from as its fallback.
						RelationalOperator ro = RelationalOperator.from(JsonUtil.getAsStringOrDefault(jo, "amount_check_type", RelationalOperator.GREATER_THAN_OR_EQUAL.getSymbol()), RelationalOperator.GREATER_THAN_OR_EQUAL);

						// Without a selector object the whole tag is used, as TagSelector.ALL with
						// no values. Any JSON object yields an Input here; canWriteData later
						// checks whether the tag selects anything.
						if (so != null) {
							TagSelector selector = TagSelector.from(JsonUtil.getAsStringOrDefault(so, "type", TagSelector.ALL.getName()), TagSelector.ALL);
							String[] values = JsonUtil.getAsStringArrayOrDefault(so, "values", new String[0]);
							return new Input(id, amount, ro, selector, values);
						}
						return new Input(id, amount, ro, TagSelector.ALL, new String[0]);
					}
					return null;
				}
			};

	public static final OutputIngredientDeserializer<IFluidStack, Output> RAW_FLUIDTAG_OUTPUT_DESERIALIZER =
			new OutputIngredientDeserializer<IFluidStack, Output>(Output.class, RAW_FLUIDTAG) {
				@Override
				public Output deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
					if (json.isJsonObject()) {
						JsonObject jo = json.getAsJsonObject();
						VLID id = new VLID(JsonUtil.getAsString(jo, getTypeIdentifier()));
						JsonObject so = JsonUtil.getAsJsonObject(jo, "selector");
						int amount = JsonUtil.getAsIntOrDefault(jo, "amount", 1);

						if (so != null) {
							TagSelector selector = TagSelector.from(JsonUtil.getAsStringOrDefault(so, "type", TagSelector.ALL.getName()), TagSelector.ALL);
							String[] values = JsonUtil.getAsStringArrayOrDefault(so, "values", new String[0]);
							return new Output(id, amount,  selector, values);
						}
						return new Output(id, amount, TagSelector.ALL, new String[0]);
					}
					return null;
				}
			};

	public static class Input extends TagInputIngredient<IFluidStack> {

		public Input(VLID tag, int count, RelationalOperator amountCheck, TagSelector selector, String[] selectorValues) {
			super(tag, count, amountCheck, selector, selectorValues);
		}

		public Input(FriendlyByteBuf buf) {
			super(buf);
		}

		/**
		 * The supplier reads tag, selector and selectorValues, which the super constructor has
		 * set, and fills a fresh list with the tag's fluid holders as chosen by the selector.
		 */
		protected CachedObject<List<Holder<Fluid>>> cached = new CachedObject<>(() -> {
			List<Holder<Fluid>> values = Lists.newArrayList();
			TagUtil.addSelectedFluids(TagUtil.getFluidTagKey(this.tag),values,this.selector,this.selectorValues);
			return values;
		});

		@Override
		public boolean canWriteData() {
			// Requires both the base checks and at least one selected fluid, so a tag that
			// resolves to nothing is rejected.
			return super.canWriteData() && cached.get().size() > 0;
		}

		@Override
		public boolean test(IFluidStack fluidStack) {
			// Returns at the first holder whose m_203334_() equals the stack's fluid, and only
			// then compares amounts; a fluid outside the selection, or an empty selection, gives
			// false.
			for (Holder<Fluid> f : cached.get()) {
				if (f.m_203334_().equals(fluidStack.getFluid())) {
					return RelationalOperatorUtil.check(fluidStack.getAmount(), this.amountCheck, this.amount);
				}
			}
			return false;
		}

		@Override
		public List<IFluidStack> requestDisplay() {
			List<IFluidStack> s = Lists.newArrayList();
			// Adds one stack per selected fluid, each with this.amount; a selection of three
			// fluids with amount 250 shows three stacks of 250.
			cached.get().forEach(fh -> s.add(VLibMC.getFluidContainerUtil().createFluidStack(fh.m_203334_(),this.amount)));
			return s;
		}

		@Override
		public int requestTagSelectedTotal() {
			return cached.get().size();
		}
	}

	public static class Output extends TagOutputIngredient<IFluidStack> {

		public Output(VLID tag, int count, TagSelector selector, String[] selectorValues) {
			super(tag, count, selector, selectorValues);
		}

		public Output(FriendlyByteBuf buf) {
			super(buf);
		}

		protected final CachedObject<List<Holder<Fluid>>> cached = new CachedObject<>(() -> {
			List<Holder<Fluid>> values = Lists.newArrayList();
			TagUtil.addSelectedFluids(TagUtil.getFluidTagKey(this.tag),values,this.selector,this.selectorValues);
			return values;
		});

		@Override
		public boolean canWriteData() {
			// Valid exactly when the tag selects at least one fluid.
			return cached.get().size() > 0;
		}

		@Override
		public List<IFluidStack> request() {
			// Produces every selected fluid, not just one: two selected fluids with amount 1000
			// give two stacks of 1000 each.
			List<IFluidStack> stacks = Lists.newArrayList();
			for (Holder<Fluid> f : cached.get()) {
				stacks.add(VLibMC.getFluidContainerUtil().createFluidStack(f.m_203334_(),this.amount));
			}
			return stacks;
		}

		@Override
		public int requestTagSelectedTotal() {
			return cached.get().size();
		}
	}
}
