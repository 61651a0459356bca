package com.ixnotec.vlib.io.json;

import com.google.gson.reflect.TypeToken;

/**
 * Deserializer for one class, known to the registries by its type identifier. Subclasses write
 * deserialize.
 */
public abstract class BasicTypedDeserializer<T> implements ITypedJsonDeserializer<T> {

    /**
     * Public, because the registries index deserializers by this class.
     */
    public final Class<T> clazz;
    protected final String identifier;

    public BasicTypedDeserializer(Class<T> clazz, String identifier) {
        this.clazz = clazz;
        this.identifier = identifier;
    }

    @Override
    public TypeToken<T> getTypeToken() {
        return TypeToken.get(clazz);
    }

    public Class<T> getTypeClass() {
        return clazz;
    }

    @Override
    public String getTypeIdentifier() {
        return identifier;
    }
}
