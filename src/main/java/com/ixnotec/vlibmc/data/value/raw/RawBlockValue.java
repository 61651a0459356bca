/*
 * Wraps a single Block as a raw value that can be written to a FriendlyByteBuf, compared with
 * other blocks and read from JSON. Packets carry the block as an identifier: writeToPacket
 * converts the block with VLID.from, and readFromPacket looks the identifier back up through
 * RegistryUtil. The two static handlers share one JSON reader, so the checker and the provider
 * accept the same input.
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

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Block;

public class RawBlockValue extends AbstractRawValue<Block> {

	public static final String ID = "raw:block";

	public RawBlockValue(Block value) {
		super(value);
	}

	public RawBlockValue(FriendlyByteBuf buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(FriendlyByteBuf buf) {
		// The value from buf.method_10810() is wrapped in a VLID and resolved to a block,
		// mirroring what writeToPacket writes.
		this.data = RegistryUtil.getBlockFromID(VLID.from(buf.method_10810()));
	}

	@Override
	protected void writeToPacket(FriendlyByteBuf buf) {
		buf.method_10812( VLID.from(this.data) );
	}

	@Override
	public boolean check(Block in) {
		// Relies on the equals method of the stored block, so a block must be held when this is
		// called.
		return this.data.equals(in);
	}

	@Override
	public boolean canWriteData() {
		return this.data != null;
	}

	public static final ValueCheckerHandler<Block, RawBlockValue> CHECKER_HANDLER = new ValueCheckerHandler<>(RawBlockValue.class, ID) {
		@Override
		public RawBlockValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Non-object JSON, a missing or unreadable member, and any exception raised while
			// resolving the block all give null rather than an error.
			if(json.isJsonObject()) {
				JsonObject jo = (JsonObject)json;
				try {
					String val = JsonUtil.getAsString(jo, this.getTypeIdentifier());
					return new RawBlockValue( RegistryUtil.getBlockFromID(VLID.from(val)) );
				} catch (Exception exception) {}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<Block, RawBlockValue> PROVIDER_HANDLER = new ValueProviderHandler<>(RawBlockValue.class, ID) {
		@Override
		public RawBlockValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
