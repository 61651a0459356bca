// Stand-in for Minecraft's Registry: maps ids to values, keeps a holder per value and the values bound to each tag.
package net.minecraft.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** register: a second value under a taken id is refused */
    public static <V, T extends V> T m_122961_(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in " + registry.key.m_135782_());
        }
        Holder.Reference<V> ref = registry.reference(value);
        ref.key = ResourceKey.m_135785_(registry.key, id);
        registry.byId.put(id, ref);
        return value;
    }

    /** register, under its intermediary name */
    public static <V, T extends V> T method_10230(Registry<V> registry, ResourceLocation id, T value) {
        return m_122961_(registry, id, value);
    }

    /** key, under its intermediary name */
    public ResourceKey<? extends Registry<T>> method_30517() {
        return m_123023_();
    }

    /** keySet: the registered ids, in the order they were registered */
    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    /** Each tag with the values bound to it. */
    public Stream<HolderSet.Named<T>> getTags() {
        return tags.values().stream();
    }

    /** key */
    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }

    /** getKey: null for a value that is not registered */
    public ResourceLocation m_7981_(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null || ref.key == null ? null : ref.key.m_135782_();
    }

    /** getOptional */
    public Optional<T> m_6612_(ResourceLocation id) {
        Holder.Reference<T> ref = id == null ? null : byId.get(id);
        return ref == null ? Optional.empty() : Optional.of(ref.m_203334_());
    }

    /** getOrCreateTag */
    public HolderSet.Named<T> m_203561_(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, HolderSet.Named::new);
    }

    /** asLookup */
    public HolderGetter<T> m_255303_() {
        return id -> Optional.ofNullable(byId.get(id));
    }

    /** The one holder of a value; a value's builtInRegistryHolder. */
    public Holder.Reference<T> reference(T value) {
        return byValue.computeIfAbsent(value, Holder.Reference::new);
    }

    /** Replaces the contents of the given tags, as a data-pack load does. */
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> values) {
        values.forEach((tag, holders) -> m_203561_(tag).bind(holders));
    }
}
