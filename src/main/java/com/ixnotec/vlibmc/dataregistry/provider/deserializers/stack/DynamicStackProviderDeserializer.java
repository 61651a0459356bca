/*
 * Builds item-stack and fluid-stack providers from a JSON object whose parts are themselves
 * provider objects. Each deserializer reads a part stored under its own type identifier, a size
 * part under "count" or "amount", and an optional "nbt" part. It resolves each part's deserializer
 * type through DeserializerUtil and hands the parts back to the Gson context, so nested providers
 * deserialize recursively. The size provider's data type must be "int" according to
 * ProviderDeserializerRegistry, whose constructor registers both instances.
 */
package com.ixnotec.vlibmc.dataregistry.provider.deserializers.stack;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.DeserializerUtil;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.ProviderDeserializer;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.ProviderDeserializerRegistry;
import com.ixnotec.vlibmc.dataregistry.provider.stack.FluidStackProvider;
import com.ixnotec.vlibmc.dataregistry.provider.stack.ItemStackProvider;

import java.lang.reflect.Type;

import net.minecraft.class_1792;
import net.minecraft.class_2487;
import net.minecraft.class_3611;

public class DynamicStackProviderDeserializer {

    /**
     * Prefix of both type identifiers, giving "dynamic_stack:itemstack" and
     * "dynamic_stack:fluidstack".
     */
    public static final String TYPE = "dynamic_stack";

    /**
     * Keys of the size part: items use "count" and fluids use "amount".
     */
    public static final String ITEM_COUNT_IDENTIFIER = "count";
    public static final String FLUID_AMOUNT_IDENTIFIER = "amount";

    public static final String NBT_IDENTIFIER = "nbt";

    public static final ProviderDeserializer<ItemStackProvider> ITEMSTACK = new ProviderDeserializer<ItemStackProvider>(ItemStackProvider.class, TYPE + ":itemstack" ) {
        @Override
        public ItemStackProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonObject()) {
                JsonObject jo = (JsonObject)json;

                try {

                    // The item part sits under a key equal to this deserializer's own identifier,
                    // as in "dynamic_stack:itemstack": {...}. If that part is missing or its type
                    // cannot be resolved, parsing stops here.
                    JsonObject io = JsonUtil.getAsJsonObject(jo, this.getTypeIdentifier());
                    Type it = io != null ?  DeserializerUtil.getDeserializerTypeFromObject(io) : null;
                    if (it == null) {
                        throw new JsonParseException("Failed to find Deserializer for JsonObject: " + io);
                    }

                    JsonObject so = JsonUtil.getAsJsonObject(jo, ITEM_COUNT_IDENTIFIER);
                    Type st = so != null ?  DeserializerUtil.getDeserializerTypeFromObject(so) : null;
                    // getDataReturnType throws when the type has no registered identifier, and the
                    // catch below wraps that exception as well.
                    String dst = st != null ? ProviderDeserializerRegistry.getInstance().getDataReturnType(st) : null;
                    // Rejects the size only when its provider resolves to a data type other than
                    // "int"; for example, a provider reporting "float" fails here.
                    if (!StringUtil.isNullOrEmpty(dst) && !dst.equals("int")) {
                        throw new JsonParseException("Could not load stack size, provided data type: " + dst);
                    }

                    JsonObject no = JsonUtil.getAsJsonObject(jo, NBT_IDENTIFIER);
                    Type nt = no != null ?  DeserializerUtil.getDeserializerTypeFromObject(no) : null;

                    // Deserializing through the context lets each part use whichever deserializer
                    // its own object names, including if-else or raw value providers.
                    Provider<class_1792> ilp = context.deserialize(io, it);
                    Provider<Integer> ssp = context.deserialize(so, st);
                    // The nbt part is optional; when it is absent, the stack provider receives
                    // null.
                    Provider<class_2487> nbp = no != null ? context.deserialize(no, nt) : null;

                    return new ItemStackProvider(ilp, ssp, nbp);

                } catch (Exception e) {
                    // Wraps any exception, including the JsonParseExceptions thrown above, so
                    // callers always see JsonParseException.
                    throw new JsonParseException(e);
                }

            }
            // Reached only for input that is not a JSON object, such as an array or a primitive.
            throw new JsonParseException("Could not deserialize json into ItemStack");
        }
    };

    /**
     * Follows the same steps as ITEMSTACK, with the fluid part under "dynamic_stack:fluidstack"
     * and the size under "amount".
     */
    public static final ProviderDeserializer<FluidStackProvider> FLUIDSTACK = new ProviderDeserializer<FluidStackProvider>(FluidStackProvider.class, TYPE + ":fluidstack" ) {
        @Override
        public FluidStackProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonObject()) {
                JsonObject jo = (JsonObject)json;

                try {

                    JsonObject fo = JsonUtil.getAsJsonObject(jo, this.getTypeIdentifier());
                    Type ft = fo != null ?  DeserializerUtil.getDeserializerTypeFromObject(fo) : null;
                    if (ft == null) {
                        throw new JsonParseException("Failed to find Deserializer for JsonObject: " + fo);
                    }

                    JsonObject so = JsonUtil.getAsJsonObject(jo, FLUID_AMOUNT_IDENTIFIER);
                    Type st = so != null ?  DeserializerUtil.getDeserializerTypeFromObject(so) : null;
                    String dst = st != null ? ProviderDeserializerRegistry.getInstance().getDataReturnType(st) : null;
                    if (!StringUtil.isNullOrEmpty(dst) && !dst.equals("int")) {
                        throw new JsonParseException("Could not load stack size, provided data type: " + dst);
                    }

                    JsonObject no = JsonUtil.getAsJsonObject(jo, NBT_IDENTIFIER);
                    Type nt = no != null ?  DeserializerUtil.getDeserializerTypeFromObject(no) : null;

                    Provider<class_3611> flp = context.deserialize(fo, ft);
                    Provider<Integer> ssp = context.deserialize(so, st);
                    Provider<class_2487> nbp = no != null ? context.deserialize(no, nt) : null;

                    return new FluidStackProvider(flp, ssp, nbp);

                } catch (Exception e) {
                    throw new JsonParseException(e);
                }

            }
            throw new JsonParseException("Could not deserialize json into FluidStack");
        }
    };

}
