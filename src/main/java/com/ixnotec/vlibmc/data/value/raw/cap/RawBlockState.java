/*
 * Matches or supplies block states described in JSON by a block id plus an optional "properties"
 * array of property/value objects. Both handlers parse that same shape. The checker handler builds
 * a Checker from the block and its pairs; the provider handler builds a finished state and wraps
 * it in a Provider. A Checker keeps both the built state and the raw pairs, sending the block id,
 * a flag and the pairs as strings, and it rebuilds the state when read. A Provider holds only a
 * state and leaves its buffer format to BlockStateUtil.
 */
package com.ixnotec.vlibmc.data.value.raw.cap;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlibmc.data.value.ValueChecker;
import com.ixnotec.vlibmc.data.value.ValueProvider;
import com.ixnotec.vlibmc.data.value.base.ValueCheckerHandler;
import com.ixnotec.vlibmc.data.value.base.ValueProviderHandler;
import com.ixnotec.vlibmc.world.level.util.BlockStateUtil;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.game.ResourceUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.Type;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.commons.compress.utils.Lists;

public class RawBlockState {

	public static final String ID = "raw:blockstate";

	/**
	 * Matches a block with a set of defined properties
	 */
	public static final ValueCheckerHandler<BlockState, Checker> CHECKER_HANDLER = new ValueCheckerHandler<BlockState, Checker>(Checker.class, ID) {
		@Override
		public Checker deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = json.getAsJsonObject();
				try {
					VLID blockID = VLID.from(JsonUtil.getAsString(jo, this.getTypeIdentifier()));

					List<VLID> blockProps = Lists.newArrayList();
					// Non-object entries and entries without a non-empty property and value are
					// skipped. For example,
					// [{"property":"facing","value":"north"},{"property":"lit"}] keeps only
					// VLID.from("facing","north").
					JsonArray jProps = JsonUtil.getAsArray(jo, "properties");
					if (jProps != null) {
						for (JsonElement je: jProps) {
							if (!je.isJsonObject()) { continue; }
							JsonObject p = je.getAsJsonObject();
							String prop = JsonUtil.getAsString(p, "property");
							String valu = JsonUtil.getAsString(p, "value");

							if (!StringUtil.isNullOrEmpty(prop) && !StringUtil.isNullOrEmpty(valu)) {
								blockProps.add(VLID.from(prop, valu));
							}
						}
					}

					// A bare block id, with no properties, stands for the block's default state.
					if (blockID == null) {
						// Property parsing runs before this test, so an exception there also ends
						// in the catch and gives null.
						return null;
					}

					Block block = RegistryUtil.getBlockFromID(blockID);
					// This goes through the Block constructor, so the Checker keeps the same pairs
					// its state was built from.
					return new Checker(block, blockProps);
				} catch (Exception e) {
					return null;
				}
			}
			return null;
		}
	};

	/**
	 * Provides a block state built from a block and a set of defined properties
	 */
	public static final ValueProviderHandler<BlockState, Provider> PROVIDER_HANDLER = new ValueProviderHandler<BlockState, Provider>(Provider.class, ID) {
		@Override
		public Provider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			if (json.isJsonObject()) {
				JsonObject jo = json.getAsJsonObject();
				try {
					VLID blockID = VLID.from(JsonUtil.getAsString(jo, this.getTypeIdentifier()));

					List<VLID> blockProps = Lists.newArrayList();
					JsonArray jProps = JsonUtil.getAsArray(jo, "properties");
					if (jProps != null) {
						for (JsonElement je: jProps) {
							if (!je.isJsonObject()) { continue; }
							JsonObject p = je.getAsJsonObject();
							String prop = JsonUtil.getAsString(p, "property");
							String valu = JsonUtil.getAsString(p, "value");

							if (!StringUtil.isNullOrEmpty(prop) && !StringUtil.isNullOrEmpty(valu)) {
								blockProps.add(VLID.from(prop, valu));
							}
						}
					}

					if (blockID == null) {
						return null;
					}

					// Unlike the checker handler, only the built state is kept here; the pairs
					// themselves are dropped.
					BlockState bs = BlockStateUtil.buildBlockState(blockID, blockProps);
					return new Provider(bs);
				} catch (Exception e) {
					return null;
				}
			}
			return null;
		}
	};

	public static final class Checker extends ValueChecker<BlockState> {

		/**
		 * Compared whole against the input when ignoreMissingProperties is false, and returned by
		 * requestDisplay.
		 */
		protected BlockState state;
		/**
		 * Property pairs sent as strings by writeToPacket and tested against the input when
		 * ignoreMissingProperties is true.
		 */
		protected List<VLID> values;
		/**
		 * No constructor sets this, so it starts false; in the shown code only readFromPacket
		 * assigns it.
		 */
		protected boolean ignoreMissingProperties;

		/**
		 * The state is stored as given, and the pairs are not checked against it.
		 */
		public Checker(BlockState state, List<VLID> properties) {
			this.state = state;
			this.values = properties;
		}

		public Checker(Block block, List<VLID> properties) {
			this.values = properties;
			this.state = BlockStateUtil.buildBlockState(block, properties);
		}

		public Checker(FriendlyByteBuf buf) {
			super(buf);
		}

		@Override
		public String getIdentifier() {
			return RawBlockState.ID;
		}

		@Override
		protected void writeToPacket(FriendlyByteBuf buf) {
			// Order on the wire: block id, flag, pair count as an int, then each pair's string.
			// readFromPacket reads in that same order, and this line dereferences state, which
			// canWriteData guards.
			buf.method_10812(ResourceUtil.getID(this.state.method_26204()));
			buf.writeBoolean(this.ignoreMissingProperties);
			buf.writeInt(this.values.size());
			for (VLID id : this.values) {
				buf.method_10814(id.toString());
			}
		}

		@Override
		protected void readFromPacket(FriendlyByteBuf buf) {
			Block block = RegistryUtil.getBlockFromID(VLID.from(buf.method_10810()));
			this.ignoreMissingProperties = buf.readBoolean();
			int valueCount = buf.readInt();
			List<VLID> values = Lists.newArrayList();
			for (int i = 0; i < valueCount; i++) {
				values.add(VLID.from(buf.method_19772()));
			}
			// The state is rebuilt from the block and pairs received, not sent directly, so the
			// receiver's state comes from the same inputs as the sender's.
			this.state = BlockStateUtil.buildBlockState(block, values);
			this.values = values;
		}

		@Override
		public boolean check(BlockState in) {
			// With the flag set, only the listed pairs are passed to hasAllProperties. Otherwise
			// the input must equal the built state, so properties the JSON never named must match
			// that state too.
			if (this.ignoreMissingProperties) {
				return BlockStateUtil.hasAllProperties(in, this.values);
			} else {
				return state.equals(in);
			}
		}

		@Override
		public BlockState requestDisplay() {
			return this.state;
		}

		@Override
		public boolean canWriteData() {
			return this.state != null;
		}

	}

	public static final class Provider extends ValueProvider<BlockState> {

		protected BlockState state;

		public Provider(BlockState state) {
			this.state = state;
		}

		public Provider(FriendlyByteBuf buf) {
			super(buf);
		}

		@Override
		public String getIdentifier() {
			return RawBlockState.ID;
		}

		@Override
		protected void writeToPacket(FriendlyByteBuf buf) {
			// The whole format belongs to BlockStateUtil; readFromPacket must use its matching
			// reader.
			BlockStateUtil.writeToBuf(this.state, buf);
		}

		@Override
		protected void readFromPacket(FriendlyByteBuf buf) {
			this.state = BlockStateUtil.readFromBuf(buf);
		}

		@Override
		public BlockState request() {
			return this.state;
		}

		@Override
		public boolean canWriteData() {
			return this.state != null;
		}
	}


}
