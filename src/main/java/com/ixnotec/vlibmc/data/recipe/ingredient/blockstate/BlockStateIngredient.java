/*
 * Turns recipe JSON and network packets into ingredients that match or produce whole BlockStates.
 * The two deserializers find the checker or provider type registered in ValueHandlerRegistry under
 * raw:blockstate, have Gson's context build it from the JSON object, and keep it only if it can
 * write data. Input and Output hand the checker or provider back to the registry for packet
 * writing and reading, so both sides need the same registration. Unlike the block-level variant,
 * the full state is passed on, not just its block.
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
import net.minecraft.world.level.block.state.BlockState;

/**
 * Input and output ingredient implementations for BlockStates,
 * allows deserialize from json through an
 * {@link com.ixnotec.vlibmc.data.value.base.IValueChecker} or
 * {@link com.ixnotec.vlibmc.data.value.base.IValueProvider} and
 * serialization across physical network boundaries.
 *
 */
public class BlockStateIngredient {

    public static final String RAW_BLOCKSTATE = "raw:blockstate";

    public static final InputIngredientDeserializer<BlockState, Input> RAW_BLOCKSTATE_INPUT_DESERIALIZER = new InputIngredientDeserializer<BlockState, Input>(Input.class, RAW_BLOCKSTATE) {
        @Override
        public Input deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            if(json.isJsonObject()) {
                JsonObject jo = json.getAsJsonObject();

                Type t = ValueHandlerRegistry.get().getCheckerType(this.getTypeIdentifier());
                // Without a registered checker type the input cannot be built, so null is returned
                // before any deserialization.
                if(t == null) { return null; }

                IValueChecker<BlockState> checker = context.deserialize(jo, t);

                // A null or unwritable checker is not wrapped, since Input.canWriteData would
                // report the result as unwritable anyway.
                if(checker != null && checker.canWriteData()) {
                    return new Input(checker);
                }
            }

            // Reached for any JSON that is not an object, for example an array or a plain string.
            return null;
        }
    };

    public static final OutputIngredientDeserializer<BlockState, Output> RAW_BLOCKSTATE_OUTPUT_DESERIALIZER = new OutputIngredientDeserializer<BlockState, Output>(Output.class, RAW_BLOCKSTATE) {
        @Override
        public Output deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            if(json.isJsonObject()) {
                JsonObject jo = json.getAsJsonObject();

                Type t = ValueHandlerRegistry.get().getProviderType(this.getTypeIdentifier());
                if(t == null) { return null; }

                IValueProvider<BlockState> provider = context.deserialize(jo, t);

                if(provider != null && provider.canWriteData()) {
                    return new Output(provider);
                }
            }

            return null;
        }
    };

    public static class Input implements IInputIngredient<BlockState> {

        protected final IValueChecker<BlockState> checker;

        public Input(IValueChecker<BlockState> checker) {
            this.checker = checker;
        }

        public Input(FriendlyByteBuf buf) {
            this.checker = ValueHandlerRegistry.get().readChecker(buf);
        }

        @Override
        public boolean canWriteData() { return this.checker != null && this.checker.canWriteData(); }

        /**
         * The whole state goes to the checker, so whether block properties matter is left to the
         * checker.
         */
        @Override
        public boolean test(BlockState value) { return this.checker.check(value); }

        /**
         * The amount is fixed at one; no count is read from JSON or from the packet.
         */
        @Override
        public int requestAmount() { return 1; }

        @Override
        public void writePacketData(FriendlyByteBuf buffer) { ValueHandlerRegistry.get().writeChecker(this.checker, buffer); }

        @Override
        public List<BlockState> requestDisplay() {
            // The checker supplies the display state directly, wrapped in a new mutable list.
            return Lists.newArrayList(this.checker.requestDisplay());
        }
    }


    public static class Output implements IOutputIngredient<BlockState> {

        protected final IValueProvider<BlockState> provider;

        public Output(IValueProvider<BlockState> provider) {
            this.provider = provider;
        }

        /**
         * OutputIngredientDeserializer.createFromPacket calls this constructor through reflection,
         * so it must remain public and take only a FriendlyByteBuf.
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
            // Returns an immutable one-element list, so callers cannot add to the result.
            return Collections.singletonList(this.provider.request());
        }

        @Override
        public void writePacketData(FriendlyByteBuf buffer) { ValueHandlerRegistry.get().writeProvider(this.provider, buffer); }
    }

}
