/*
 * Builds block-tag ingredients from JSON and packets, and matches or produces BlockStates by
 * expanding a tag through a selector into a list of blocks. JSON gives the tag id under the
 * raw:block_tag key plus an optional selector object; the packet form goes through the tag base
 * classes. Input and Output each get their block list from a CachedObject whose supplier calls
 * TagUtil.addSelectedBlocks, and every query method reads from that list.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient.blockstate;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.cache.CachedObject;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.data.recipe.ingredient.InputIngredientDeserializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.OutputIngredientDeserializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.TagInputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.TagOutputIngredient;
import com.ixnotec.vlibmc.data.value.base.TagSelector;
import com.ixnotec.vlibmc.util.game.TagUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.Type;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Checks for a {@link BlockState} in a Block TagKey.
 *
 */
public class BlockTagIngredient {

    public static final String RAW_BLOCKTAG = "raw:block_tag";

    public static final InputIngredientDeserializer<BlockState, Input> RAW_BLOCKTAG_INPUT_DESERIALIZER = new InputIngredientDeserializer<BlockState, Input>(Input.class, RAW_BLOCKTAG) {
        @Override
        public Input deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            if(json.isJsonObject()) {
                JsonObject jo = json.getAsJsonObject();

                // The tag id is read from a key equal to the type identifier, so the JSON looks
                // like {"raw:block_tag": "ns:path", "selector": {"type": ..., "values": [...]}}.
                VLID id = new VLID(JsonUtil.getAsString(jo, this.getTypeIdentifier()));
                JsonObject so = JsonUtil.getAsJsonObject(jo, "selector");
                if(so != null) {
                    // A missing type falls back to ALL's name, and ALL is also the fallback handed
                    // to TagSelector.from; missing values become an empty array.
                    TagSelector ts = TagSelector.from(JsonUtil.getAsStringOrDefault(so, "type", TagSelector.ALL.getName()), TagSelector.ALL);
                    String[] props = JsonUtil.getAsStringArrayOrDefault(so, "values", new String[0]);
                    // The amount is fixed at one with a greater-than-or-equal operator; the JSON
                    // offers no way to set either.
                    return new Input(id, 1, RelationalOperator.GREATER_THAN_OR_EQUAL, ts, props);
                }

                // With no selector object, ALL is used with no selector values.
                return new Input(id, 1, RelationalOperator.GREATER_THAN_OR_EQUAL, TagSelector.ALL, new String[0]);

            }

            return null;
        }
    };

    public static final OutputIngredientDeserializer<BlockState, Output> RAW_BLOCKTAG_OUTPUT_DESERIALIZER = new OutputIngredientDeserializer<BlockState, Output>(Output.class, RAW_BLOCKTAG) {
        @Override
        public Output deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            if(json.isJsonObject()) {
                JsonObject jo = json.getAsJsonObject();

                VLID id = new VLID(JsonUtil.getAsString(jo, this.getTypeIdentifier()));
                JsonObject so = JsonUtil.getAsJsonObject(jo, "selector");
                if(so != null) {
                    TagSelector ts = TagSelector.from(JsonUtil.getAsStringOrDefault(so, "type", TagSelector.ALL.getName()), TagSelector.ALL);
                    String[] props = JsonUtil.getAsStringArrayOrDefault(so, "values", new String[0]);
                    return new Output(id, 1, ts, props);
                }

                return new Output(id, 1, TagSelector.ALL, new String[0]);

            }

            return null;
        }
    };

    public static class Input extends TagInputIngredient<BlockState> {

        /**
         * The supplier reads tag, selector and selectorValues from the superclass; super(...) has
         * already set them by the time this field initializer runs, including when they are read
         * from a buffer.
         */
        protected final CachedObject<List<Holder<Block>>> cached = new CachedObject<>(() -> {
            List<Holder<Block>> blocks = Lists.newArrayList();

            TagUtil.addSelectedBlocks(
                    TagUtil.getBlockTagKey(this.tag),
                    blocks,
                    this.selector, this.selectorValues
            );

            return blocks;
        });

        public Input(VLID tag, int count, RelationalOperator amountCheck, TagSelector selector, String[] selectorValues) { super(tag, count, amountCheck, selector, selectorValues); }

        public Input(FriendlyByteBuf buf) { super(buf); }

        /**
         * Needs a tag and at least one selected block, so an empty tag or a selector that picks
         * nothing makes the ingredient unwritable.
         */
        @Override
        public boolean canWriteData() { return super.canWriteData() && this.cached.get().size() > 0; }

        @Override
        public boolean test(BlockState value) {
            for(Holder<Block> b : this.cached.get()) {
                // Compares blocks, not states, so any state of a selected block passes; the scan
                // is linear in the number of selected blocks.
                if(b.m_203334_().equals(value.m_60734_())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public List<BlockState> requestDisplay() {
            List<BlockState> s = Lists.newArrayList();
            // Adds one BlockState per selected block, built with m_49966_, in the list's order.
            this.cached.get().forEach(bh -> s.add(bh.m_203334_().m_49966_()));
            return s;
        }

        @Override
        public int requestTagSelectedTotal() {
            // Counts selected blocks, which can differ from requestAmount; for example, a tag
            // selecting three blocks gives 3 here while the amount from JSON stays 1.
            return this.cached.get().size();
        }
    }

    public static class Output extends TagOutputIngredient<BlockState> {

        protected final CachedObject<List<Holder<Block>>> cached = new CachedObject<>(() -> {
            List<Holder<Block>> blocks = Lists.newArrayList();

            TagUtil.addSelectedBlocks(
                    TagUtil.getBlockTagKey(this.tag),
                    blocks,
                    this.selector, this.selectorValues
            );

            return blocks;
        });

        public Output(VLID tag, int count, TagSelector selector, String[] selectorValues) { super(tag, count, selector, selectorValues); }

        public Output(FriendlyByteBuf buf) { super(buf); }

        /**
         * True when the selector picks at least one block.
         */
        @Override
        public boolean canWriteData() { return this.cached.get().size() > 0; }

        @Override
        public List<BlockState> request() {
            // Each selected block contributes one BlockState, so a tag with four selected blocks
            // yields a four-element list even though an amount read from JSON is 1.
            List<BlockState> states = Lists.newArrayList();
            for(Holder<Block> b : this.cached.get()) {
                states.add(b.m_203334_().m_49966_());
            }
            return states;
        }

        @Override
        public int requestTagSelectedTotal() {
            return this.cached.get().size();
        }
    }


}
