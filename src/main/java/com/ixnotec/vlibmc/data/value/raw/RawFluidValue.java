/*
 * Wraps a single Fluid as a raw value that is carried in a FriendlyByteBuf as an identifier,
 * compared against other fluids, and parsed from JSON. writeToPacket turns the fluid into an
 * identifier with ResourceUtil.getID, and readFromPacket resolves it back through RegistryUtil, so
 * the two must agree on the identifier form. JSON parsing uses an Optional lookup, so an unknown
 * id can be detected before any value is built.
 */
package com.ixnotec.vlibmc.data.value.raw;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.data.value.base.ValueCheckerHandler;
import com.ixnotec.vlibmc.data.value.base.ValueProviderHandler;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.game.ResourceUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.Type;
import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class RawFluidValue extends AbstractRawValue<Fluid> {

	public static final String ID = "raw:fluid";

	public RawFluidValue(Fluid value) {
		super(value);
	}

	public RawFluidValue(FriendlyByteBuf buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(FriendlyByteBuf buf) {
		// The value from buf.method_10810() is wrapped in a VLID before the registry lookup.
		this.data = RegistryUtil.getFluidFromID(VLID.from(buf.method_10810()));
	}

	@Override
	protected void writeToPacket(FriendlyByteBuf buf) {
		buf.method_10812(ResourceUtil.getID(this.data));
	}

	@Override
	public boolean check(Fluid in) {
		// Delegates the comparison to method_15780 of the stored fluid, so a fluid must be held
		// when this is called.
		return this.data.method_15780(in);
	}

	@Override
	public boolean canWriteData() {
		return this.data != null;
	}

	public static final ValueCheckerHandler<Fluid, RawFluidValue> CHECKER_HANDLER = new ValueCheckerHandler<>(RawFluidValue.class, ID) {
		@Override
		public RawFluidValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if(json.isJsonObject()) {
				JsonObject jo = (JsonObject)json;
				// Any exception raised while reading the member or building the VLID is swallowed
				// and ends in the null below.
				try {
					String val = JsonUtil.getAsString(jo, this.getTypeIdentifier());
					Optional<Fluid> fluid = RegistryUtil.getOptionalFluidFromID(VLID.from(val));
					// An unknown id or the Fluids.field_15906 fluid is rejected with null, so
					// neither becomes a value.
					if(!fluid.isPresent() || fluid.get() == Fluids.field_15906) return null;
					return new RawFluidValue( fluid.get() );
				} catch (Exception exception) {}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<Fluid, RawFluidValue> PROVIDER_HANDLER = new ValueProviderHandler<>(RawFluidValue.class, ID) {
		@Override
		public RawFluidValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Delegates to CHECKER_HANDLER, so the provider also rejects unknown ids and
			// Fluids.field_15906.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
