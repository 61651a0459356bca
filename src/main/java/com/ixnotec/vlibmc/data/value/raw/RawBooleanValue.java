/*
 * Wraps a Boolean as a raw value that is written to and read from a class_2540 buffer as a single
 * boolean, compared against other booleans, and parsed from JSON. readFromPacket must read exactly
 * what writeToPacket writes, one boolean, or later fields in the same buffer would be misread.
 */
package com.ixnotec.vlibmc.data.value.raw;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.data.value.base.ValueCheckerHandler;
import com.ixnotec.vlibmc.data.value.base.ValueProviderHandler;

import java.lang.reflect.Type;

import net.minecraft.class_2540;

public class RawBooleanValue extends AbstractRawValue<Boolean> {

	public static final String ID = "raw:boolean";

	public RawBooleanValue(Boolean value) {
		super(value);
	}

	public RawBooleanValue(class_2540 buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(class_2540 buf) {
		this.data = buf.readBoolean();
	}

	@Override
	protected void writeToPacket(class_2540 buf) {
		buf.writeBoolean(this.data);
	}

	@Override
	public boolean check(Boolean in) {
		return this.data == in;
	}

	public static final ValueCheckerHandler<Boolean, RawBooleanValue> CHECKER_HANDLER = new ValueCheckerHandler<>(RawBooleanValue.class, ID) {
		@Override
		public RawBooleanValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Only a JSON object is read, and its member keyed by the handler's type identifier
			// must hold a boolean. Any failure while reading is swallowed, so the caller gets
			// null.
			if(json.isJsonObject()) {
				JsonObject jo = (JsonObject)json;
				try {
					boolean val = JsonUtil.getAsBoolean(jo, this.getTypeIdentifier());
					return new RawBooleanValue( val );
				} catch (Exception exception) {}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<Boolean, RawBooleanValue> PROVIDER_HANDLER = new ValueProviderHandler<>(RawBooleanValue.class, ID) {
		@Override
		public RawBooleanValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Delegates to CHECKER_HANDLER, so providers and checkers accept the same JSON and
			// fail in the same way.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
