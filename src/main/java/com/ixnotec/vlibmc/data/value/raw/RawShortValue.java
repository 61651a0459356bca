/*
 * Holds a Short that other Shorts are checked against for equality. JSON parsing happens in
 * CHECKER_HANDLER, which PROVIDER_HANDLER reuses, and the number is read from the key named by the
 * handler's type identifier. On the network the value is written with writeShort and read back
 * with readShort, two bytes each.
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

public class RawShortValue extends AbstractRawValue<Short> {

	public static final String ID = "raw:short";

	public RawShortValue(Short value) {
		super(value);
	}

	public RawShortValue(class_2540 buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(class_2540 buf) {
		this.data = buf.readShort();
	}

	@Override
	protected void writeToPacket(class_2540 buf) {
		// data is unboxed here, so a null value cannot be written.
		buf.writeShort(this.data);
	}

	@Override
	public boolean check(Short in) {
		// Objects.equals lets null on either side compare without throwing, and two nulls count as
		// a match.
		return Objects.equals(this.data, in);
	}

	public static final ValueCheckerHandler<Short, RawShortValue> CHECKER_HANDLER = new ValueCheckerHandler<Short, RawShortValue>(RawShortValue.class, ID) {
		@Override
		public RawShortValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;
				try {
					// Any exception thrown by getAsShort falls into the catch, which returns null.
					short val = JsonUtil.getAsShort(jo, this.getTypeIdentifier());
					return new RawShortValue(val);
				} catch (Exception e) {
					return null;
				}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<Short, RawShortValue> PROVIDER_HANDLER = new ValueProviderHandler<Short, RawShortValue>(RawShortValue.class, ID) {
		@Override
		public RawShortValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Forwarding gives the provider the same JSON shape and result as the checker.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
