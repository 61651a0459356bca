/*
 * Turns recipe JSON and network packets into block-based ingredients whose values are BlockStates,
 * while matching and production go through Block-level checkers and providers. Each JSON
 * deserializer looks up the checker or provider type registered in ValueHandlerRegistry under the
 * raw:block identifier. It then lets Gson's context build that type from the same JSON object, and
 * wraps the result only if it is writable. Input and Output also delegate packet reading and
 * writing to the registry, so both ends need the same registration.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient.blockstate;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlibmc.data.recipe.ingredient.IInputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.IOutputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.InputIngredientDeserializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.OutputIngredientDeserializer;
import com.ixnotec.vlibmc.data.value.ValueHandlerRegistry;
import com.ixnotec.vlibmc.data.value.base.IValueChecker;
import com.ixnotec.vlibmc.data.value.base.IValueProvider;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Input and output ingredient implementations for Blocks,
 * allows deserialize from json through an
 * {@link com.ixnotec.vlibmc.data.value.base.IValueChecker} or
 * {@link com.ixnotec.vlibmc.data.value.base.IValueProvider} and
 * serialization across physical network boundaries.
 *
 */
public class BlockIngredient {

    public static final String RAW_BLOCK = "raw:block";

    public static final InputIngredientDeserializer<BlockState, Input> RAW_BLOCK_INPUT_DESERIALIZER = new InputIngredientDeserializer<BlockState, Input>(Input.class, RAW_BLOCK) {

        @Override
        public Input deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            if(json.isJsonObject()) {
                JsonObject jo = json.getAsJsonObject();

                // A missing registration returns null rather than throwing, and no deserialization
                // is attempted.
                Type t = ValueHandlerRegistry.get().getCheckerType(this.getTypeIdentifier());
                if(t == null) { return null; }

                IValueChecker<Block> checker = context.deserialize(jo, t);

                // A checker that is null or cannot write data is dropped, since it could not be
                // sent over the network; a non-object JSON value such as a bare string also ends
                // in null.
                if(checker != null && checker.canWriteData()) {
                    return new Input(checker);
                }
            }

            return null;
        }

    };


    public static final OutputIngredientDeserializer<BlockState, Output> RAW_BLOCK_OUTPUT_DESERIALIZER = new OutputIngredientDeserializer<BlockState, Output>(Output.class, RAW_BLOCK) {

        @Override
        public Output deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            if(json.isJsonObject()) {
                JsonObject jo = json.getAsJsonObject();

                Type t = ValueHandlerRegistry.get().getProviderType(this.getTypeIdentifier());
                if(t == null) { return null; }

                IValueProvider<Block> provider = context.deserialize(jo, t);

                if(provider != null && provider.canWriteData()) {
                    return new Output(provider);
                }
            }

            return null;
        }
    };

    public static class Input implements IInputIngredient<BlockState> {

        protected final IValueChecker<Block> checker;

        public Input(IValueChecker<Block> checker) {
            this.checker = checker;
        }

        public Input(FriendlyByteBuf buf) {
            this.checker = ValueHandlerRegistry.get().readChecker(buf);
        }

        @Override
        public boolean canWriteData() { return this.checker != null && this.checker.canWriteData(); }

        /**
         * Only the state's block is checked, so every state of a matching block passes.
         */
        @Override
        public boolean test(BlockState value) { return this.checker.check(value.m_60734_()); }

        @Override
        public int requestAmount() { return 1; }

        @Override
        public void writePacketData(FriendlyByteBuf buffer) { ValueHandlerRegistry.get().writeChecker(this.checker, buffer); }

        @Override
        public List<BlockState> requestDisplay() {
            // Shows a single BlockState, built with m_49966_ from the checker's display block.
            return Lists.newArrayList(this.checker.requestDisplay().m_49966_());
        }
    }


    public static class Output implements IOutputIngredient<BlockState> {

        protected final IValueProvider<Block> provider;

        public Output(IValueProvider<Block> provider) {
            this.provider = provider;
        }

        /**
         * OutputIngredientDeserializer.createFromPacket finds this constructor by reflection
         * through getConstructor, so it has to stay public with exactly this parameter type; if it
         * throws, that method prints the trace and returns null.
         */
        public Output(FriendlyByteBuf buf) {
            this.provider = ValueHandlerRegistry.get().readProvider(buf);
        }

        @Override
        public boolean canWriteData() { return this.provider != null && this.provider.canWriteData(); }

        @Override
        public int requestAmount() { return 1; }

        @Override
        public List<BlockState> request() {
            return Collections.singletonList(this.provider.request().m_49966_());
        }

        @Override
        public void writePacketData(FriendlyByteBuf buffer) { ValueHandlerRegistry.get().writeProvider(this.provider, buffer); }
    }

}
