/*
 * Matches and supplies fluid stacks described in JSON by a fluid id, an "amount" that defaults to
 * 1, and optional "nbt" text parsed into a CompoundTag. The checker handler also reads the
 * "ignore_nbt" and "ignore_amount" flags, both defaulting to false. Checker uses these flags to
 * skip its tag test or its minimum-amount test. Both nested classes get stack creation and buffer
 * I/O from VLibMC.getFluidContainerUtil(), and Checker writes its two flags after the stack.
 */
package com.ixnotec.vlibmc.data.value.raw.cap;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.data.value.base.ValueCheckerHandler;
import com.ixnotec.vlibmc.data.value.base.ValueProviderHandler;
import com.ixnotec.vlibmc.data.value.base.addons.IHaveIntAmount;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawChecker;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawProvider;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import java.lang.reflect.Type;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.material.Fluid;

public class RawFluidStack {

	public static final String ID = "raw:fluidstack";

	public static final ValueCheckerHandler<IFluidStack, Checker> CHECKER_HANDLER = new ValueCheckerHandler<IFluidStack, Checker>(Checker.class, ID) {
		@Override
		public Checker deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = json.getAsJsonObject();
				try {

					String fluid = JsonUtil.getAsString(jo, this.getTypeIdentifier());
					Optional<Fluid> fluidOptional = RegistryUtil.getOptionalFluidFromID(VLID.from(fluid));

					// No range check here, so zero or a negative amount is passed straight to
					// createFluidStack.
					int amount = JsonUtil.getAsIntOrDefault(jo, "amount", 1);

					String nbt = JsonUtil.getAsString(jo, "nbt");
					// Only non-empty NBT text is parsed, before the fluid lookup is tested, so a
					// parse error nullifies the whole entry.
					CompoundTag tag = !StringUtil.isNullOrEmpty(nbt) ? TagParser.method_10718(nbt) : null;

					boolean ignoreNBT = JsonUtil.getAsBooleanOrDefault(jo, "ignore_nbt", false);
					boolean ignoreAmount = JsonUtil.getAsBooleanOrDefault(jo, "ignore_amount", false);

					// An unknown fluid id gives null, but only after the nbt text has parsed
					// without error.
					if (!fluidOptional.isPresent()) {
						return null;
					}

					IFluidStack fs = VLibMC.getFluidContainerUtil().createFluidStack(fluidOptional.get(), amount);
					// When no nbt text was given, the tag is set to null.
					fs.setTag(tag);

					return new Checker(fs, ignoreNBT, ignoreAmount);
				} catch (Exception e) {
					return null;
				}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<IFluidStack, Provider> PROVIDER_HANDLER = new ValueProviderHandler<IFluidStack, Provider>(Provider.class, ID) {
		@Override
		public Provider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = json.getAsJsonObject();
				try {

					String fluid = JsonUtil.getAsString(jo, this.getTypeIdentifier());
					Optional<Fluid> fluidOptional = RegistryUtil.getOptionalFluidFromID(VLID.from(fluid));

					int amount = JsonUtil.getAsIntOrDefault(jo, "amount", 1);

					String nbt = JsonUtil.getAsString(jo, "nbt");
					// The provider handler reads neither ignore flag, so only the fluid, amount
					// and tag reach the Provider.
					CompoundTag tag = !StringUtil.isNullOrEmpty(nbt) ? TagParser.method_10718(nbt) : null;

					if (!fluidOptional.isPresent()) {
						return null;
					}

					IFluidStack fs = VLibMC.getFluidContainerUtil().createFluidStack(fluidOptional.get(), amount);
					fs.setTag(tag);

					return new Provider(fs);
				} catch (Exception e) {
					return null;
				}
			}
			return null;
		}
	};

	public static class Checker extends AbstractRawChecker<IFluidStack> implements IHaveIntAmount {

		/**
		 * When true, check skips the isFluidTagEqual comparison.
		 */
		protected boolean ignoreNBT;
		/**
		 * When true, check skips the minimum-amount test.
		 */
		protected boolean ignoreAmount;

		public Checker(IFluidStack value, boolean ignoreNBT, boolean ignoreAmount) {
			super(value);
			this.ignoreNBT = ignoreNBT;
			this.ignoreAmount = ignoreAmount;
		}

		public Checker(FriendlyByteBuf buf) {
			super(buf);
		}

		@Override
		public String getIdentifier() {
			return ID;
		}

		@Override
		protected void readFromPacket(FriendlyByteBuf buf) {
			// Order on the wire: stack, ignoreNBT, ignoreAmount, matching writeToPacket.
			this.data = VLibMC.getFluidContainerUtil().readFromPacket(buf);
			this.ignoreNBT = buf.readBoolean();
			this.ignoreAmount = buf.readBoolean();
		}

		@Override
		protected void writeToPacket(FriendlyByteBuf buf) {
			VLibMC.getFluidContainerUtil().writeToPacket(buf, this.data);
			buf.writeBoolean(this.ignoreNBT);
			buf.writeBoolean(this.ignoreAmount);
		}

		@Override
		public boolean check(@NotNull IFluidStack in) {
			// Gates run in order tag, then amount, then fluid, and the first failure returns
			// false.
			if (!this.ignoreNBT) {
				if (!this.data.isFluidTagEqual(in)) {
					return false;
				}
			}
			if (!this.ignoreAmount) {
				// The stored amount is a minimum. With data 1000, an input of 500 fails here and
				// an input of 1500 passes on to the fluid test.
				if (this.data.getAmount() > in.getAmount()) {
					return false;
				}
			}
			// After the tag and amount gates, the result rests on the fluid.
			return this.data.getFluid() == in.getFluid();
		}

		@Override
		public IFluidStack requestDisplay() {
			return this.data;
		}

		@Override
		public boolean canWriteData() {
			// Guards writeToPacket, which hands data to the fluid container util.
			return this.data != null;
		}

		@Override
		public int requestAmount() {
			// This is the minimum that check demands whenever ignoreAmount is false.
			return this.data.getAmount();
		}
	}

	public static class Provider extends AbstractRawProvider<IFluidStack> implements IHaveIntAmount {

		public Provider(IFluidStack value) {
			super(value);
		}

		public Provider(FriendlyByteBuf buf) {
			super(buf);
		}

		@Override
		public String getIdentifier() {
			return ID;
		}

		@Override
		protected void writeToPacket(FriendlyByteBuf buf) {
			// The stack alone is written; unlike Checker, a Provider carries no flags.
			VLibMC.getFluidContainerUtil().writeToPacket(buf, this.data);
		}

		@Override
		protected void readFromPacket(FriendlyByteBuf buf) {
			this.data = VLibMC.getFluidContainerUtil().readFromPacket(buf);
		}

		@Override
		public IFluidStack request() {
			return this.data;
		}

		@Override
		public boolean canWriteData() {
			return this.data != null;
		}

		@Override
		public int requestAmount() {
			// Reports the amount fixed at construction or read from the buffer.
			return this.data.getAmount();
		}
	}

}
