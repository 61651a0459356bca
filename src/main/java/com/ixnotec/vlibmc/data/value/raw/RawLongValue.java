/*
 * Holds a Long that other Longs are checked against for equality. JSON parsing happens in
 * CHECKER_HANDLER, which PROVIDER_HANDLER reuses, and the number is read from the key named by the
 * handler's type identifier. On the network the value is written as a single long, read back by
 * readFromPacket.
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

public class RawLongValue extends AbstractRawValue<Long> {

	public static final String ID = "raw:long";

	public RawLongValue(Long value) {
		super(value);
	}

	public RawLongValue(class_2540 buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(class_2540 buf) {
		this.data = buf.readLong();
	}

	@Override
	protected void writeToPacket(class_2540 buf) {
		// data is unboxed here, so a null value cannot be written.
		buf.writeLong(this.data);
	}

	@Override
	public boolean check(Long in) {
		// Objects.equals lets null on either side compare without throwing, and two nulls count as
		// a match.
		return Objects.equals(this.data, in);
	}

	public static final ValueCheckerHandler<Long, RawLongValue> CHECKER_HANDLER = new ValueCheckerHandler<>(RawLongValue.class, ID) {
		@Override
		public RawLongValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;
				try {
					// Any exception thrown by getAsLong falls into the catch, which returns null.
					long val = JsonUtil.getAsLong(jo, this.getTypeIdentifier());
					return new RawLongValue(val);
				} catch (Exception e) {
					return null;
				}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<Long, RawLongValue> PROVIDER_HANDLER = new ValueProviderHandler<Long, RawLongValue>(RawLongValue.class, ID) {
		@Override
		public RawLongValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Forwarding gives the provider the same JSON shape and result as the checker.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
