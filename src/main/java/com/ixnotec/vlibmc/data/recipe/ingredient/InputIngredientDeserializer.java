/*
 * Base for input-ingredient JSON deserializers that also rebuild an ingredient from a packet
 * buffer, which IngredientDeserializerRegistry.readInput relies on.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.ixnotec.vlib.io.json.BasicTypedDeserializer;

import net.minecraft.network.FriendlyByteBuf;

public abstract class InputIngredientDeserializer<DATA, TYPE extends IInputIngredient<DATA>> extends BasicTypedDeserializer<TYPE> {

    public InputIngredientDeserializer(Class<TYPE> clazz, String identifier) {
        super(clazz, identifier);
    }

    /**
     * Calls TYPE's public constructor that takes a FriendlyByteBuf, found by reflection through
     * this.clazz. If there is no such constructor or it throws, the stack trace is printed and
     * null is returned.
     */
    public TYPE createFromPacket(FriendlyByteBuf buf) {
        try {
            return this.clazz.getConstructor(FriendlyByteBuf.class).newInstance(buf);
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
