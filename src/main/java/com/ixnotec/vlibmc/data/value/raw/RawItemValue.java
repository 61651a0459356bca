/*
 * Wraps one registry entry, looked up by an id string from JSON, as a raw value that matches by
 * equality and travels over the network. CHECKER_HANDLER does the JSON parsing and
 * PROVIDER_HANDLER forwards to it. The buffer constructor hands off to AbstractRawValue, which
 * calls readFromPacket. writeToPacket wraps the value in a new class_1799 and readFromPacket
 * unwraps it with method_7909, so the two must change together.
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
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.Type;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class RawItemValue extends AbstractRawValue<class_1792> {

	/**
	 * Identifier value
	 */
	public static final String ID = "raw:item";

	/**
	 * For creating a "live" checker
	 */
	public RawItemValue(class_1792 value) {
		super(value);
	}

	/**
	 * For reading from buffer
	 */
	public RawItemValue(class_2540 buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(class_2540 buf) {
		this.data = buf.method_10819().method_7909();
	}

	@Override
	protected void writeToPacket(class_2540 buf) {
		buf.method_10793(new class_1799(this.data));
	}

	@Override
	public boolean check(class_1792 in) {
		// If data is null this throws; a null input just gives false.
		return this.data.equals(in);
	}

	public static final ValueCheckerHandler<class_1792, RawItemValue> CHECKER_HANDLER = new ValueCheckerHandler<>(RawItemValue.class, ID) {
		@Override
		public RawItemValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// The id comes from the key named by getTypeIdentifier. A non-object element, an id
			// with no registry entry, or any exception thrown while parsing all give null instead
			// of a JsonParseException.
			if (json.isJsonObject()) {
				JsonObject jo = (JsonObject) json;
				try {
					String val = JsonUtil.getAsString(jo, this.getTypeIdentifier());
					Optional<class_1792> item = RegistryUtil.getOptionalItemFromID(VLID.from(val));
					if (!item.isPresent()) {
						return null;
					}
					return new RawItemValue(item.get());
				} catch (Exception e) {
					return null;
				}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<class_1792, RawItemValue> PROVIDER_HANDLER = new ValueProviderHandler<class_1792, RawItemValue>(RawItemValue.class, ID) {
		@Override
		public RawItemValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Forwarding keeps both handlers on one JSON shape, and both produce the same
			// RawItemValue type.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
