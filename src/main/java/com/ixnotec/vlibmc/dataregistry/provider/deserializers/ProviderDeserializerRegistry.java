package com.ixnotec.vlibmc.dataregistry.provider.deserializers;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.stack.DynamicStackProviderDeserializer;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.statement.IfElseProviderDeserializers;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.value.RawValueProviderDeserializers;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.value.ValueProviderDeserializers;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentMap;

/**
 * Stores and registers deserializers for the registry specifics.
 */
public class ProviderDeserializerRegistry {

    /**
     * Type Identification String
     * -> Deserializer (Known)
     */
    private volatile ConcurrentMap<String, ProviderDeserializer> deserializerMap;
    /**
     * Type Identifier -> Registry Type
     */
    private volatile ConcurrentMap<String, Type> idToType;
    /**
     * Reverse of idToType. Registration refuses a taken type or identifier, so the two maps stay a
     * one-to-one pairing.
     */
    private volatile ConcurrentMap<Type, String> typeToId;

    /**
     * Keyed by provider class. Unlike the identifier maps, nothing stops two deserializers from
     * sharing a class.
     */
    private volatile ConcurrentMap<Class, ProviderDeserializer> classToDeserializer;
    private volatile ConcurrentMap<Class, String> classToID;
    /**
     * Created on the first getInstance call. registerDeserializer is private, so the set of
     * deserializers is fixed once the constructor has run.
     */
    private static ProviderDeserializerRegistry INSTANCE;

    /**
     * @return The registry instance
     */
    public static ProviderDeserializerRegistry getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ProviderDeserializerRegistry();
        }
        return INSTANCE;
    }

    /**
     * Initalization registration of deserializers
     */
    private ProviderDeserializerRegistry() {
        // All maps must exist before the registrations below write to them.
        this.deserializerMap = Maps.newConcurrentMap();
        this.idToType = Maps.newConcurrentMap();
        this.typeToId = Maps.newConcurrentMap();
        this.classToDeserializer = Maps.newConcurrentMap();
        this.classToID = Maps.newConcurrentMap();


        // Register all value deserializers
        this.registerDeserializer(ValueProviderDeserializers.BOOLEAN);
        this.registerDeserializer(ValueProviderDeserializers.BYTE);
        this.registerDeserializer(ValueProviderDeserializers.SHORT);
        this.registerDeserializer(ValueProviderDeserializers.INT);
        this.registerDeserializer(ValueProviderDeserializers.LONG);
        this.registerDeserializer(ValueProviderDeserializers.FLOAT);
        this.registerDeserializer(ValueProviderDeserializers.DOUBLE);
        this.registerDeserializer(ValueProviderDeserializers.CHAR);
        this.registerDeserializer(ValueProviderDeserializers.STRING);

        // Register all raw value deserializers
        this.registerDeserializer(RawValueProviderDeserializers.BOOLEAN);
        this.registerDeserializer(RawValueProviderDeserializers.BYTE);
        this.registerDeserializer(RawValueProviderDeserializers.SHORT);
        this.registerDeserializer(RawValueProviderDeserializers.INT);
        this.registerDeserializer(RawValueProviderDeserializers.LONG);
        this.registerDeserializer(RawValueProviderDeserializers.FLOAT);
        this.registerDeserializer(RawValueProviderDeserializers.DOUBLE);
        this.registerDeserializer(RawValueProviderDeserializers.CHAR);
        this.registerDeserializer(RawValueProviderDeserializers.STRING);
        this.registerDeserializer(RawValueProviderDeserializers.ITEM);
        this.registerDeserializer(RawValueProviderDeserializers.ITEM_TAG);
        this.registerDeserializer(RawValueProviderDeserializers.ITEMSTACK);
        this.registerDeserializer(RawValueProviderDeserializers.FLUID);
        this.registerDeserializer(RawValueProviderDeserializers.FLUID_TAG);
        this.registerDeserializer(RawValueProviderDeserializers.FLUIDSTACK);
        this.registerDeserializer(RawValueProviderDeserializers.BLOCK);
        this.registerDeserializer(RawValueProviderDeserializers.BLOCK_TAG);
        this.registerDeserializer(RawValueProviderDeserializers.BLOCK_STATE);
        this.registerDeserializer(RawValueProviderDeserializers.COMPOUND_NBT);

        // Register all ifelse providers
        this.registerDeserializer(IfElseProviderDeserializers.BOOLEAN);
        this.registerDeserializer(IfElseProviderDeserializers.BYTE);
        this.registerDeserializer(IfElseProviderDeserializers.SHORT);
        this.registerDeserializer(IfElseProviderDeserializers.INT);
        this.registerDeserializer(IfElseProviderDeserializers.LONG);
        this.registerDeserializer(IfElseProviderDeserializers.FLOAT);
        this.registerDeserializer(IfElseProviderDeserializers.DOUBLE);
        this.registerDeserializer(IfElseProviderDeserializers.CHAR);
        this.registerDeserializer(IfElseProviderDeserializers.STRING);
        this.registerDeserializer(IfElseProviderDeserializers.ITEM);
        this.registerDeserializer(IfElseProviderDeserializers.ITEM_TAG);
        this.registerDeserializer(IfElseProviderDeserializers.ITEMSTACK);
        this.registerDeserializer(IfElseProviderDeserializers.FLUID);
        this.registerDeserializer(IfElseProviderDeserializers.FLUID_TAG);
        this.registerDeserializer(IfElseProviderDeserializers.FLUIDSTACK);
        this.registerDeserializer(IfElseProviderDeserializers.NBT);
        this.registerDeserializer(IfElseProviderDeserializers.BLOCK_TAG);

        // Registered last. Each call is dropped silently if an earlier deserializer already holds
        // the same type or identifier.
        this.registerDeserializer(DynamicStackProviderDeserializer.ITEMSTACK);
        this.registerDeserializer(DynamicStackProviderDeserializer.FLUIDSTACK);
    }

    /**
     * Registers a deserializer for a provider type:
     * <br>Must have proper information
     * <br>Type identification string must be unique
     * <br>Type must not already have a registered deserializer
     * @param deserializer Deserializer for ProviderType
     */
    private void registerDeserializer(ProviderDeserializer deserializer) {
        // A null deserializer, a taken type or a taken identifier is ignored without error. The
        // first registration wins, so the order in the constructor decides conflicts.
        if (deserializer != null) {
            if (!this.typeToId.containsKey(deserializer.getType())) {
                if (!this.idToType.containsKey(deserializer.getTypeIdentifier())) {
                    // All five maps are written together so lookups by identifier, type and class
                    // agree.
                    this.deserializerMap.put(deserializer.getTypeIdentifier(), deserializer);
                    this.idToType.put(deserializer.getTypeIdentifier(), deserializer.getType());
                    this.typeToId.put(deserializer.getType(), deserializer.getTypeIdentifier());
                    // The class maps are not checked for duplicates. A later deserializer with the
                    // same clazz replaces the earlier one here, while the identifier maps keep
                    // both.
                    this.classToDeserializer.put(deserializer.clazz, deserializer);
                    this.classToID.put(deserializer.clazz, deserializer.getTypeIdentifier());
                }
            }
        }
    }

    /**
     *
     * @param typeIdentifier Identifying string of provider
     * @return Type of provider, if none, returns null.
     */
    public Type getType(String typeIdentifier) {
        // An unknown identifier gives null rather than an exception.
        if (this.idToType.containsKey(typeIdentifier)) {
            return this.idToType.get(typeIdentifier);
        }
        return null;
    }

    /**
     * @param type Identifier for the type
     * @return Whether or not the deserializer is registered
     */
    public boolean hasDeserializer(String type) {
        return this.deserializerMap.containsKey(type);
    }

    /**
     * @return All deserializers as an array
     */
    public ProviderDeserializer[] getAllAsArray() {
        // The array follows the concurrent map's iteration order, not registration order.
        ProviderDeserializer[] arr = new ProviderDeserializer[this.deserializerMap.values().size()];
        return this.deserializerMap.values().toArray(arr);
    }

    /**
     * @param type Provider type
     * @return The dataType name of the provider, if none this will be an empty string, if error, an exception will be thrown
     * @throws Exception If the dataType cannot be foundup
     */
    public String getDataReturnType(Type type) throws Exception {
        // An unregistered type has no identifier, so it fails this check and throws here, not
        // inside DeserializerUtil.
        String t = this.typeToId.get(type);
        if (!StringUtil.isNullOrEmpty(t)) {
            return DeserializerUtil.getReturnDataType(t);
        } else {
            throw new Exception("No data type found for: " + type);
        }
    }

    /**
     * @param typeIdentifier Type identifier
     * @return Provider Deserializer associated with the identifier, if none, return is null.
     */
    public ProviderDeserializer getFromType(String typeIdentifier) {
        // A null or empty identifier returns null without touching the map.
        if (!StringUtil.isNullOrEmpty(typeIdentifier)) {
            if (this.deserializerMap.containsKey(typeIdentifier)) {
                return this.deserializerMap.get(typeIdentifier);
            }
        }
        return null;
    }

    /**
     * @param providerClass Provider class
     * @return Provider Deserializer associated with the identifier, if none, return is null.
     */
    public ProviderDeserializer getFromProviderClass(Class<? extends Provider> providerClass) {
        if (providerClass != null) {
            if (this.classToDeserializer.containsKey(providerClass)) {
                return this.classToDeserializer.get(providerClass);
            }
        }
        return null;
    }


    /**
     * @param providerClass Provider class
     * @return The type identifier assocaited with the class, if none, return is null.
     */
    public String getTypeIdentifier(Class<? extends Provider> providerClass) {
        if (providerClass != null) {
            if (this.classToID.containsKey(providerClass)) {
                return this.classToID.get(providerClass);
            }
        }
        return null;
    }

    /**
     * Check if the deserializer is compatable with a data type
     * @param deserializer Provider type
     * @param dataType Data type
     * @return If it can be used, false if it can not.
     */
    public boolean isCompatibleDeserializer(Type deserializer, String dataType) {
        // Returns false, never throws. A null type or an empty data type is rejected up front.
        if (deserializer != null && !StringUtil.isNullOrEmpty(dataType)) {
            String ddt = null;
            try {
                // Any failure while resolving the return type becomes false, including an
                // unregistered type whose identifier lookup gives null.
                ddt = DeserializerUtil.getReturnDataType(this.typeToId.get(deserializer));
                return ddt.equals(dataType);
            } catch (Exception e) {
                return false;
            }
        }


        return false;
    }

}
