package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.ixnotec.vlib.io.json.BasicTypedDeserializer;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Deserializer for {@link IOutputIngredient} types, which can also create them from a packet through their
 * {@link FriendlyByteBuf} constructor.
 */
public abstract class OutputIngredientDeserializer<DATA, TYPE extends IOutputIngredient<DATA>> extends BasicTypedDeserializer<TYPE> {

    public OutputIngredientDeserializer(Class<TYPE> clazz, String identifier) {
        super(clazz, identifier);
    }

    /**
     * TYPE needs a public constructor taking a FriendlyByteBuf. Any reflective or constructor
     * failure is printed and gives null, so callers must handle a null result.
     */
    public TYPE createFromPacket(FriendlyByteBuf buf) {
        try {
            return clazz.getConstructor(FriendlyByteBuf.class).newInstance(buf);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
