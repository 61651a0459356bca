/*
 * Holds a String that other Strings are checked against for exact, case-sensitive equality. JSON
 * parsing happens in CHECKER_HANDLER, which PROVIDER_HANDLER reuses, and the text is read from the
 * key named by the handler's type identifier. The value goes onto the buffer with method_10814 and
 * comes back with method_19772, so those two calls must stay paired.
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

public class RawStringValue extends AbstractRawValue<String> {

	public static final String ID = "raw:string";

	public RawStringValue(String value) {
		super(value);
	}

	public RawStringValue(class_2540 buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(class_2540 buf) {
		this.data = buf.method_19772();
	}

	@Override
	protected void writeToPacket(class_2540 buf) {
		buf.method_10814(this.data);
	}

	@Override
	public boolean check(String in) {
		// If data is null this throws; a null input just gives false.
		return this.data.equals(in);
	}

	public static final ValueCheckerHandler<String, RawStringValue> CHECKER_HANDLER = new ValueCheckerHandler<String, RawStringValue>(RawStringValue.class, ID) {
		@Override
		public RawStringValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;
				try {
					// Any exception thrown by getAsString falls into the catch, which returns
					// null.
					String val = JsonUtil.getAsString(jo, this.getTypeIdentifier());
					return new RawStringValue(val);
				} catch (Exception e) {
					return null;
				}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<String, RawStringValue> PROVIDER_HANDLER = new ValueProviderHandler<String, RawStringValue>(RawStringValue.class, ID) {
		@Override
		public RawStringValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Forwarding gives the provider the same JSON shape and result as the checker.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
