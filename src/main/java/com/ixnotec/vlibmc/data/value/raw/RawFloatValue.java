/*
 * Wraps a Float as a raw value that is written to and read from a class_2540 buffer as one float,
 * compared with another float, and parsed from JSON by two static handlers, where the provider
 * delegates to the checker. Reading must consume exactly the one float that writing produced.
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
import java.util.Objects;

import net.minecraft.class_2540;

public class RawFloatValue extends AbstractRawValue<Float> {

	public static final String ID = "raw:float";

	public RawFloatValue(Float value) {
		super(value);
	}

	public RawFloatValue(class_2540 buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(class_2540 buf) {
		this.data = buf.readFloat();
	}

	@Override
	protected void writeToPacket(class_2540 buf) {
		buf.writeFloat(this.data);
	}

	@Override
	public boolean check(Float in) {
		// Objects.equals relies on Float.equals, so NaN equals NaN but 0.0f differs from -0.0f. A
		// null argument simply returns false.
		return Objects.equals(this.data, in);
	}

	public static final ValueCheckerHandler<Float, RawFloatValue> CHECKER_HANDLER = new ValueCheckerHandler<>(RawFloatValue.class, ID) {
		@Override
		public RawFloatValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Reads the float stored under the handler's type identifier in a JSON object.
			// Anything else, including exceptions thrown during reading, yields null.
			if(json.isJsonObject()) {
				JsonObject jo = (JsonObject)json;
				try {
					float val = JsonUtil.getAsFloat(jo, this.getTypeIdentifier());
					return new RawFloatValue( val );
				} catch (Exception exception) {}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<Float, RawFloatValue> PROVIDER_HANDLER = new ValueProviderHandler<>(RawFloatValue.class, ID) {
		@Override
		public RawFloatValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Shares the checker's parsing, so identical JSON gives identical results from both
			// handlers.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
