/*
 * Singleton that ties ingredient type identifiers, Gson Types and ingredient classes to their
 * deserializers, with a separate set of maps for inputs and for outputs. The constructor registers
 * an input and output pair for each block, block-state, block-tag, fluid, fluid-stack, fluid-tag,
 * item, item-stack and item-tag ingredient. JSON ingredients are recognized by a key equal to a
 * registered identifier, which findInputType and findOutputType look for and IngredientUtil uses.
 * Packets carry that identifier ahead of the ingredient's own data.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.ixnotec.vlib.io.json.ITypedJsonDeserializer;
import com.ixnotec.vlib.util.ArrayUtil;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.data.recipe.ingredient.blockstate.BlockIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.blockstate.BlockStateIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.blockstate.BlockTagIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.fluidstack.FluidIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.fluidstack.FluidStackIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.fluidstack.FluidTagIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.itemstack.ItemIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.itemstack.ItemStackIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.itemstack.ItemTagIngredient;
import com.ixnotec.vlibmc.data.value.base.ValueTypes;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.network.FriendlyByteBuf;

public class IngredientDeserializerRegistry {

    private static final IngredientDeserializerRegistry INST = new IngredientDeserializerRegistry();

    public static IngredientDeserializerRegistry get() {
        return INST;
    }

    /**
     * Input maps: identifier to deserializer (ITH), identifier to Type (ITT), Type to identifier
     * (TTI), class to deserializer (CTH) and class to identifier (CTI). Only register fills them,
     * putting all five entries for a deserializer at once, so a lookup by identifier, Type or
     * class reaches the same registration.
     */
    private volatile ConcurrentMap<String, InputIngredientDeserializer> inputITH = Maps.newConcurrentMap();
    private volatile ConcurrentMap<String, Type> inputITT = Maps.newConcurrentMap();
    private volatile ConcurrentMap<Type, String> inputTTI = Maps.newConcurrentMap();
    private volatile ConcurrentMap<Class<? extends IInputIngredient>, InputIngredientDeserializer> inputCTH = Maps.newConcurrentMap();
    private volatile ConcurrentMap<Class<? extends IInputIngredient>, String> inputCTI = Maps.newConcurrentMap();

    /**
     * The same five maps for output deserializers, filled only by
     * register(OutputIngredientDeserializer).
     */
    private volatile ConcurrentMap<String, OutputIngredientDeserializer> outputITH = Maps.newConcurrentMap();
    private volatile ConcurrentMap<String, Type> outputITT = Maps.newConcurrentMap();
    private volatile ConcurrentMap<Type, String> outputTTI = Maps.newConcurrentMap();
    private volatile ConcurrentMap<Class<? extends IOutputIngredient>, OutputIngredientDeserializer> outputCTH = Maps.newConcurrentMap();
    private volatile ConcurrentMap<Class<? extends IOutputIngredient>, String> outputCTI = Maps.newConcurrentMap();

    /**
     * This runs while the static INST field is initialized, so a null or rejected deserializer
     * here makes register throw and the class fail to initialize. Each pair registers its input
     * half first.
     */
    protected IngredientDeserializerRegistry() {
        /*
        RAW DESERIALIZERS
         */
        register(BlockIngredient.RAW_BLOCK_INPUT_DESERIALIZER, BlockIngredient.RAW_BLOCK_OUTPUT_DESERIALIZER);
        register(BlockStateIngredient.RAW_BLOCKSTATE_INPUT_DESERIALIZER, BlockStateIngredient.RAW_BLOCKSTATE_OUTPUT_DESERIALIZER);
        register(BlockTagIngredient.RAW_BLOCKTAG_INPUT_DESERIALIZER, BlockTagIngredient.RAW_BLOCKTAG_OUTPUT_DESERIALIZER);
        register(FluidIngredient.RAW_FLUID_INPUT_DESERIALIZER, FluidIngredient.RAW_FLUID_OUTPUT_DESERIALIZER);
        register(FluidStackIngredient.RAW_FLUIDSTACK_INPUT_DESERIALIZER, FluidStackIngredient.RAW_FLUIDSTACK_OUTPUT_DESERIALIZER);
        register(FluidTagIngredient.RAW_FLUIDTAG_INPUT_DESERIALIZER, FluidTagIngredient.RAW_FLUIDTAG_OUTPUT_DESERIALIZER);
        register(ItemIngredient.RAW_ITEM_INPUT_DESERIALIZER, ItemIngredient.RAW_ITEM_OUTPUT_DESERIALIZER);
        register(ItemStackIngredient.RAW_ITEMSTACK_INPUT_DESERIALIZER, ItemStackIngredient.RAW_ITEMSTACK_OUTPUT_DESERIALIZER);
        register(ItemTagIngredient.RAW_ITEMTAG_INPUT_DESERIALIZER, ItemTagIngredient.RAW_ITEMTAG_OUTPUT_DESERIALIZER);
        register(ItemTagIngredient.RAW_MODLOADER_INPUT_ITEMTAG_DESERIALIZER, ItemTagIngredient.RAW_MODLOADER_OUTPUT_ITEMTAG_DESERIALIZER);
    }

    /**
     * Throws NullPointerException for null and RuntimeException when hasAnyType reports the Type,
     * then records the deserializer under its identifier, Type and class. A deserializer with a
     * new Type but an existing identifier or class passes the check, and its puts replace the
     * earlier entries in those maps.
     */
    private void register(InputIngredientDeserializer h) {
        if(h == null) throw new NullPointerException("InputIngredientDeserializer cannot be null");
        if(hasAnyType(h.getType())) throw new RuntimeException("InputIngredientDeserializer already exists.");
        Type t = h.getType();
        Class c = h.getTypeClass();
        String i = h.getTypeIdentifier();
        inputITH.put(i, h);
        inputTTI.put(t, i);
        inputITT.put(i, t);
        inputCTH.put(c, h);
        inputCTI.put(c, i);
    }

    private void register(OutputIngredientDeserializer h) {
        if(h == null) throw new NullPointerException("OutputIngredientDeserializer cannot be null");
        if(hasAnyType(h.getType())) throw new RuntimeException("OutputIngredientDeserializer already exists.");
        Type t = h.getType();
        Class c = h.getTypeClass();
        String i = h.getTypeIdentifier();
        outputITH.put(i, h);
        outputTTI.put(t, i);
        outputITT.put(i, t);
        outputCTH.put(c, h);
        outputCTI.put(c, i);
    }

    private void register(InputIngredientDeserializer i, OutputIngredientDeserializer o) {
        register(i);
        register(o);
    }


    private boolean hasAnyType(Type t) {
        return inputTTI.containsKey(t) || outputCTH.containsKey(t);
    }

    /**
     * The identifier must not be null: Maps.newConcurrentMap gives a ConcurrentHashMap, whose
     * containsKey throws NullPointerException on a null key. An unknown identifier gives null.
     */
    public @Nullable Type getInputType(@NotNull String typeIdentifier) {
        return inputITT.containsKey(typeIdentifier) ? inputITT.get(typeIdentifier) : null;
    }

    public @Nullable Type getOutputType(@NotNull String typeIdentifier) {
        return outputITT.containsKey(typeIdentifier) ? outputITT.get(typeIdentifier) : null;
    }

    public boolean hasInputType(@NotNull String typeIdentifier) {
        return inputITT.containsKey(typeIdentifier);
    }

    public boolean hasOutputType(@NotNull String typeIdentifier) {
        return outputITT.containsKey(typeIdentifier);
    }

    /**
     * The arrays follow map iteration order, not registration order. The output array comes from
     * the class-keyed map, so it holds one deserializer per registered class.
     */
    public InputIngredientDeserializer[] getInputDeserializers() {
        return inputITH.values().toArray(new InputIngredientDeserializer[0]);
    }

    public OutputIngredientDeserializer[] getOutputDeserializers() {
        return outputCTH.values().toArray(new OutputIngredientDeserializer[0]);
    }

    public ITypedJsonDeserializer[] getAllDeserializers() {
        return ArrayUtil.combineArrays(ITypedJsonDeserializer[]::new, getInputDeserializers(), getOutputDeserializers());
    }

    /**
     * Goes from Type to identifier through inputTTI, then asks ValueTypes.getReturnDataType what
     * data type that identifier yields. Returns null when the Type was never registered as an
     * input.
     */
    public @Nullable String getInputDeserializerReturn(@NotNull Type type) {
        return inputTTI.containsKey(type) ? ValueTypes.getReturnDataType(inputTTI.get(type)) : null;
    }

    public @Nullable String getOutputDeserializerReturn(@NotNull Type type) {
        return outputTTI.containsKey(type) ? ValueTypes.getReturnDataType(outputTTI.get(type)) : null;
    }

    /**
     * A null or empty identifier returns null before any map is touched, which makes this the
     * null-tolerant lookup that readInputDeserializer relies on.
     */
    public @Nullable InputIngredientDeserializer getInputDeserializer(String typeIdentifier) {
        if(StringUtil.isNullOrEmpty(typeIdentifier)) return null;
        return inputITH.containsKey(typeIdentifier) ? inputITH.get(typeIdentifier) : null;
    }

    public @Nullable OutputIngredientDeserializer getOutputDeserializer(String typeIdentifier) {
        if(StringUtil.isNullOrEmpty(typeIdentifier)) return null;
        return outputITH.containsKey(typeIdentifier) ? outputITH.get(typeIdentifier) : null;
    }

    /**
     * Matches the exact class only, because the map is keyed by Class, so a subclass of a
     * registered ingredient class finds nothing.
     */
    public @Nullable InputIngredientDeserializer getInputDeserializer(Class<? extends IInputIngredient> clazz) {
        if(clazz == null) return null;
        return inputCTH.containsKey(clazz) ? inputCTH.get(clazz) : null;
    }

    public @Nullable OutputIngredientDeserializer getOutputDeserializer(Class<? extends IOutputIngredient> clazz) {
        if(clazz == null) return null;
        return outputCTH.containsKey(clazz) ? outputCTH.get(clazz) : null;
    }

    public @Nullable String getInputTypeIdentifier(Class<? extends IInputIngredient> clazz) {
        if(clazz == null) return null;
        return inputCTI.containsKey(clazz) ? inputCTI.get(clazz) : null;
    }

    public @Nullable String getOutputTypeIdentifier(Class<? extends IOutputIngredient> clazz) {
        if(clazz == null) return null;
        return outputCTI.containsKey(clazz) ? outputCTI.get(clazz) : null;
    }

    public @Nullable String getInputTypeIdentifier(IInputIngredient input) {
        return input == null ? null : getInputTypeIdentifier(input.getClass());
    }

    public @Nullable String getOutputTypeIdentifier(IOutputIngredient output) {
        return output == null ? null : getOutputTypeIdentifier(output.getClass());
    }

    /**
     * True only when type is a registered input Type and its identifier's return data type equals
     * dataType exactly, compared case-sensitively. A null type, a null or empty dataType, or an
     * unregistered type gives false.
     */
    public boolean isCompatibleInputDeserializer(@Nullable Type type, @Nullable String dataType) {
        if(type == null || StringUtil.isNullOrEmpty(dataType)) return false;
        if(inputTTI.containsKey(type)) {
            return ValueTypes.getReturnDataType(inputTTI.get(type)).equals(dataType);
        }
        return false;
    }

    public boolean isCompatibleOutputDeserializer(@Nullable Type type, @Nullable String dataType) {
        if(type == null || StringUtil.isNullOrEmpty(dataType)) return false;
        if(outputTTI.containsKey(type)) {
            return ValueTypes.getReturnDataType(outputTTI.get(type)).equals(dataType);
        }
        return false;
    }

    /**
     * Takes a string from the buffer with buf.m_130277_ and resolves it through
     * getInputDeserializer(String). An unknown, null or empty string throws NullPointerException
     * naming that string instead of returning null, so a bad packet fails here.
     */
    public InputIngredientDeserializer readInputDeserializer(FriendlyByteBuf buf) {
        String s = buf.m_130277_();
        InputIngredientDeserializer d = getInputDeserializer(s);
        if(d == null) {
            throw new NullPointerException("Could not find InputIngredientDeserializer for type: " + s);
        } else {
            return d;
        }
    }

    public OutputIngredientDeserializer readOutputDeserializer(FriendlyByteBuf buf) {
        String s = buf.m_130277_();
        OutputIngredientDeserializer d = getOutputDeserializer(s);
        if(d == null) {
            throw new NullPointerException("Could not find OutputIngredientDeserializer for type: " + s);
        } else {
            return d;
        }
    }

    /**
     * Reads the identifier, then lets the matching deserializer build the ingredient from the rest
     * of the buffer. InputIngredientDeserializer.createFromPacket returns null when its reflective
     * constructor call fails, so the result can be null.
     */
    public IInputIngredient readInput(@NotNull FriendlyByteBuf buf) {
        return readInputDeserializer(buf).createFromPacket(buf);
    }

    public IOutputIngredient readOutput(@NotNull FriendlyByteBuf buf) {
        return readOutputDeserializer(buf).createFromPacket(buf);
    }

    /**
     * The identifier goes to buf.m_130070_ before the ingredient's packet data, because readInput
     * takes the identifier first; swapping these steps breaks reading. The ingredient's concrete
     * class must be registered to have an identifier.
     */
    public void writeInput(IInputIngredient input, FriendlyByteBuf buf) {
        buf.m_130070_(getInputTypeIdentifier(input));
        input.writePacketData(buf);
    }

    public void writeOutput(IOutputIngredient output, FriendlyByteBuf buf) {
        buf.m_130070_(getOutputTypeIdentifier(output));
        output.writePacketData(buf);
    }

    /**
     * Walks the object's keys in order and returns the Type of the first key that is a registered
     * input identifier, ignoring all other keys. If two identifiers appear, the earlier key wins.
     * A null object, or one with no registered key, gives null.
     */
    public @Nullable Type findInputType(JsonObject jo) {
        if(jo == null) return null;
        for(String key : jo.keySet()) {
            if(inputITT.containsKey(key)) {
                return inputITT.get(key);
            }
        }
        return null;
    }

    public @Nullable Type findOutputType(JsonObject jo) {
        if(jo == null) return null;
        for(String key : jo.keySet()) {
            if(outputITT.containsKey(key)) {
                return outputITT.get(key);
            }
        }
        return null;
    }

}
