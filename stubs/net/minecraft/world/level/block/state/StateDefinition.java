// Stand-in for Minecraft's StateDefinition: a block's properties and one state for each combination of their values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {

    private final Map<String, Property<?>> properties = new LinkedHashMap<>();
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S first;

    public StateDefinition(O owner, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory, List<Property<?>> props) {
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : props) {
            properties.put(p.m_61708_(), p);
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.m_6908_()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        combos.forEach(c -> states.put(c, factory.apply(owner, c)));
        this.first = states.get(combos.get(0));
    }

    /** Builder: the properties a block adds while it is made. */
    public static class Builder<O, S> {
        public final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
        }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }
    }

    /** getProperty: null when the owner has no property by that name */
    public Property<?> m_61081_(String name) {
        return properties.get(name);
    }

    public Collection<Property<?>> getProperties() {
        return properties.values();
    }

    /** The state whose property values are the given ones. */
    public S state(Map<Property<?>, Comparable<?>> values) {
        return states.get(values);
    }

    /** The state with each property at its first value. */
    public S any() {
        return first;
    }
}
