// Stand-in for Minecraft's block-state Property: a name and the values it may take, each with a text name.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {

    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    /** getName */
    public String m_61708_() {
        return name;
    }

    /** getPossibleValues */
    public Collection<T> m_6908_() {
        return values;
    }

    /** getName of a value */
    public abstract String m_6940_(T value);

    /** getValue: parses a value's text name */
    public Optional<T> m_6215_(String text) {
        return values.stream().filter(v -> m_6940_(v).equals(text)).findFirst();
    }

    @Override
    public String toString() {
        return name;
    }
}
