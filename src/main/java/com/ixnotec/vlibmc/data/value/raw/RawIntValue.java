/*
 * Wraps an Integer as a raw value that is serialized through a class_2540 buffer as one int,
 * compared against other integers, and parsed from JSON. The checker and provider handlers are
 * static and share one parser. readFromPacket must consume exactly the four bytes that writeInt
 * produces, or the buffer falls out of step.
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

public class RawIntValue extends AbstractRawValue<Integer> {

	public static final String ID = "raw:int";

	public RawIntValue(Integer value) {
		super(value);
	}

	public RawIntValue(class_2540 buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(class_2540 buf) {
		this.data = buf.readInt();
	}

	@Override
	protected void writeToPacket(class_2540 buf) {
		buf.writeInt(this.data);
	}

	@Override
	public boolean check(Integer in) {
		// Objects.equals compares Integer values, so two separately boxed 1000s still match, and
		// two nulls also count as equal.
		return Objects.equals(this.data, in);
	}

	public static final ValueCheckerHandler<Integer, RawIntValue> CHECKER_HANDLER = new ValueCheckerHandler<>(RawIntValue.class, ID) {
		@Override
		public RawIntValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Only a JSON object is accepted, and the int is read from its member under the
			// handler's type identifier. Any exception during that read is caught and ends in
			// null.
			if(json.isJsonObject()) {
				JsonObject jo = (JsonObject)json;
				try {
					int val = JsonUtil.getAsInt(jo, this.getTypeIdentifier());
					return new RawIntValue( val );
				} catch (Exception exception) {}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<Integer, RawIntValue> PROVIDER_HANDLER = new ValueProviderHandler<>(RawIntValue.class, ID) {
		@Override
		public RawIntValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Routes through CHECKER_HANDLER, so both handlers parse and fail identically.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
