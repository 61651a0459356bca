/*
 * Wraps a Double as a raw value that crosses a class_2540 buffer as one double, can be compared
 * with another double, and is built from JSON through a checker handler and a provider handler
 * that share parsing. The buffer read must mirror the single writeDouble call so that later data
 * in the buffer stays aligned.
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

public class RawDoubleValue extends AbstractRawValue<Double> {

	public static final String ID = "raw:double";

	public RawDoubleValue(Double value) {
		super(value);
	}

	public RawDoubleValue(class_2540 buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(class_2540 buf) {
		this.data = buf.readDouble();
	}

	@Override
	protected void writeToPacket(class_2540 buf) {
		buf.writeDouble(this.data);
	}

	@Override
	public boolean check(Double in) {
		// Objects.equals uses Double.equals, so NaN matches NaN while 0.0 and -0.0 do not match.
		// Two nulls count as equal.
		return Objects.equals(this.data, in);
	}

	public static final ValueCheckerHandler<Double, RawDoubleValue> CHECKER_HANDLER = new ValueCheckerHandler<>(RawDoubleValue.class, ID) {
		@Override
		public RawDoubleValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Only a JSON object is read, taking the double under the handler's type identifier. A
			// missing member, the wrong type or any other exception leads to null.
			if(json.isJsonObject()) {
				JsonObject jo = (JsonObject)json;
				try {
					double val = JsonUtil.getAsDouble(jo, this.getTypeIdentifier());
					return new RawDoubleValue( val );
				} catch (Exception exception) {}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<Double, RawDoubleValue> PROVIDER_HANDLER = new ValueProviderHandler<>(RawDoubleValue.class, ID) {
		@Override
		public RawDoubleValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Same parsing as CHECKER_HANDLER, so the two handlers behave identically.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
