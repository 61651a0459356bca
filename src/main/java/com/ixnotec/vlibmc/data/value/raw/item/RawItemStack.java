/*
 * Builds item-stack matchers and item-stack suppliers from JSON, and sends them over the network.
 * Each handler reads an item ID, a count and optional tag text into a new ItemStack. On any bad
 * input it returns null instead of throwing. The Checker adds comparison modes for count, damage
 * and tag. Checker and Provider each write their stack to a packet and read it back in the same
 * order in their buffer constructors, so the write and read sides must change together.
 */
package com.ixnotec.vlibmc.data.value.raw.item;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.logic.RelationalOperatorUtil;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.data.value.base.ValueCheckerHandler;
import com.ixnotec.vlibmc.data.value.base.ValueProviderHandler;
import com.ixnotec.vlibmc.data.value.base.addons.IHaveIntAmount;
import com.ixnotec.vlibmc.data.value.base.addons.RecipeSearchCheckType;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawChecker;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawProvider;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.nbt.NBTCheckType;
import com.ixnotec.vlibmc.util.nbt.NBTUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.Type;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class RawItemStack {

	public static final String ID = "raw:itemstack";

	/**
	 * Reads a Checker from a JSON object. It returns null for any other JSON kind, an unknown item
	 * ID, the rejected item constant, or any exception, and prints the stack trace for exceptions.
	 */
	public static final ValueCheckerHandler<ItemStack, Checker> CHECKER_HANDLER = new ValueCheckerHandler<>(Checker.class,ID) {
		@Override
		public Checker deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
				throws JsonParseException {

			if (json.isJsonObject()) {
				final JsonObject jo = json.getAsJsonObject();

				try {

					// The item ID sits under the key returned by getTypeIdentifier, which this
					// handler was built with from ID.
					final VLID itemID = VLID.from(JsonUtil.getAsString(jo, this.getTypeIdentifier()));

					final Optional<Item> itemOptional = RegistryUtil.getOptionalItemFromID(itemID);

					// A missing count gives a stack of 1.
					final int stackSize = JsonUtil.getAsIntOrDefault(jo, "count", 1);
					final String nbt = JsonUtil.getAsString(jo, "nbt");

					// Null or empty tag text leaves the stack without a parsed tag.
					final CompoundTag tag = !StringUtil.isNullOrEmpty(nbt) ? TagParser.m_129359_(nbt) : null;

					// Missing modes default to greater-or-equal for count, equal for damage and
					// strict for tag matching. Each default is also passed as the second argument
					// to from.
					final RelationalOperator countCheck = RelationalOperator.from(JsonUtil.getAsStringOrDefault(jo, "count_check_type", RelationalOperator.GREATER_THAN_OR_EQUAL.toString()), RelationalOperator.GREATER_THAN_OR_EQUAL);
					final RelationalOperator damageCheck = RelationalOperator.from(JsonUtil.getAsStringOrDefault(jo, "damage_check_type", RelationalOperator.EQUAL.toString()), RelationalOperator.EQUAL);
					final NBTCheckType checkMode = NBTCheckType.from(JsonUtil.getAsStringOrDefault(jo, "nbt_check_type", "strict"), NBTCheckType.STRICT);

					// Every field is read before the item lookup is checked, so bad tag text or a
					// bad mode ends in the catch block even for a known item.
					if (!itemOptional.isPresent()) return null;
					if (itemOptional.get() == Items.f_41852_) return null;

					final ItemStack is = new ItemStack(itemOptional.get(), stackSize);

					if (tag != null) {
						is.m_41751_(tag);
					}

					// Checkers built from JSON get a null recipe search type, while the
					// single-argument constructor picks CLOSE.
					return new Checker(is, countCheck, damageCheck, checkMode, null);
				} catch (final Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			return null;
		}
	};

	/**
	 * Reads the same way as the checker handler but without comparison modes. A missing nbt field
	 * falls back to empty text, so no tag is applied.
	 */
	public static final ValueProviderHandler<ItemStack, Provider> PROVIDER_HANDLER = new ValueProviderHandler<>(Provider.class,ID) {

		@Override
		public Provider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
				throws JsonParseException {

			if (json.isJsonObject()) {
				final JsonObject jo = json.getAsJsonObject();

				try {

					final VLID itemID = VLID.from(JsonUtil.getAsString(jo, this.getTypeIdentifier()));

					final Optional<Item> itemOptional = RegistryUtil.getOptionalItemFromID(itemID);
					final int stackSize = JsonUtil.getAsIntOrDefault(jo, "count", 1);
					final String nbt = JsonUtil.getAsStringOrDefault(jo, "nbt", "");

					final CompoundTag tag = !StringUtil.isNullOrEmpty(nbt) ? TagParser.m_129359_(nbt) : null;

					if (!itemOptional.isPresent()) return null;
					if (itemOptional.get() == Items.f_41852_) return null;

					final ItemStack is = new ItemStack(itemOptional.get(), stackSize);

					if (tag != null) {
						is.m_41751_(tag);
					}

					return new Provider(is);

				} catch (final Exception e) {
					e.printStackTrace();
					return null;
				}

			}

			return null;
		}
	};


	/**
	 * Matches an incoming stack against the stored one by count, damage, tag and item, and stops
	 * at the first failing test.
	 */
	public static class Checker extends AbstractRawChecker<ItemStack> implements IHaveIntAmount {

		public RelationalOperator countCheck;
		public RelationalOperator damageCheck;
		public NBTCheckType nbtCheckMode;
		public RecipeSearchCheckType recipeSearchType;

		public Checker(final ItemStack value, final RelationalOperator countCheck, final RelationalOperator damageCheck, final NBTCheckType nbtCheckMode, final RecipeSearchCheckType recipeSearchType) {
			super(value);
			this.countCheck = countCheck;
			this.damageCheck = damageCheck;
			this.nbtCheckMode = nbtCheckMode;
			this.recipeSearchType = recipeSearchType;
		}

		/**
		 * Uses the same mode defaults the JSON reader falls back to, plus CLOSE for recipe search.
		 */
		public Checker(final ItemStack data) {
			this(data, RelationalOperator.GREATER_THAN_OR_EQUAL, RelationalOperator.EQUAL, NBTCheckType.STRICT, RecipeSearchCheckType.CLOSE);
		}

		/**
		 * Reads the stack and then the three modes in the order writeToPacket writes them.
		 * Changing one order without the other misreads the packet.
		 */
		public Checker(final FriendlyByteBuf buf) {
			super(buf);
			this.data = buf.m_130267_();
			this.countCheck = buf.m_130066_(RelationalOperator.class);
			this.damageCheck = buf.m_130066_(RelationalOperator.class);
			this.nbtCheckMode = buf.m_130066_(NBTCheckType.class);
		}

		@Override
		public String getIdentifier() {
			return ID;
		}


		@Override
		protected void writeToPacket(final FriendlyByteBuf buf) {
			buf.m_130055_(this.data);
			buf.m_130068_(this.countCheck);
			buf.m_130068_(this.damageCheck);
			buf.m_130068_(this.nbtCheckMode);
		}

		@Override
		public boolean check(@NotNull final ItemStack in) {

			// A null count mode skips the count test. The input count is the left operand and the
			// stored count the right. With GREATER_THAN_OR_EQUAL and a stored count of 4, an input
			// of 6 is tested as check(6, GREATER_THAN_OR_EQUAL, 4).
			if (this.countCheck != null && !RelationalOperatorUtil.check(in.m_41613_(), this.countCheck, this.data.m_41613_())) {
				return false;
			}

			// Damage uses the same operand order as the count test, but the mode is never skipped.
			if (!RelationalOperatorUtil.check(in.m_41773_(), this.damageCheck, this.data.m_41773_())) {
				return false;
			}


			// The stored tag goes first and the input tag second, and the mode decides how closely
			// they must agree.
			if (!NBTUtil.checkNBT(this.nbtCheckMode, this.data.m_41783_(), in.m_41783_())) {
				return false;
			}

			// Item equality is reached only after the count, damage and tag tests all pass.
			return this.data.m_41720_().equals(in.m_41720_());
		}

		@Override
		public ItemStack requestDisplay() {
			return this.data.m_41777_();
		}

		@Override
		public boolean canWriteData() {
			// A stack counts as writable only if it is non-null and is not, by reference, the
			// shared ItemStack.f_41583_ instance.
			return this.data != null && this.data != ItemStack.f_41583_;
		}

		@Override
		public int requestAmount() {
			return this.data.m_41613_();
		}
	}

	/**
	 * Supplies the stored stack as output; request and requestAmount both read from that one
	 * stored stack.
	 */
	public static class Provider extends AbstractRawProvider<ItemStack> implements IHaveIntAmount {

		public Provider(final ItemStack value) {
			super(value);
		}

		/**
		 * Reads back the single stack that writeToPacket writes.
		 */
		public Provider(final FriendlyByteBuf buf) {
			super(buf);
			this.data = buf.m_130267_();
		}

		@Override
		public String getIdentifier() {
			return ID;
		}

		@Override
		protected void writeToPacket(final FriendlyByteBuf buf) {
			buf.m_130055_(this.data);
		}

		@Override
		public ItemStack request() {
			return this.data.m_41777_();
		}

		@Override
		public boolean canWriteData() {
			return this.data != null && this.data != ItemStack.f_41583_;
		}

		@Override
		public int requestAmount() {
			return this.data.m_41613_();
		}
	}
}
