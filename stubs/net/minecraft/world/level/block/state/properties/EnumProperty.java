// Stand-in for Minecraft's EnumProperty: the given constants, named in lower case.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Locale;

public class EnumProperty<T extends Enum<T>> extends Property<T> {

    protected EnumProperty(String name, List<T> values) {
        super(name, values);
    }

    @SafeVarargs
    public static <T extends Enum<T>> EnumProperty<T> create(String name, T... values) {
        return new EnumProperty<>(name, List.of(values));
    }

    @Override
    public String m_6940_(T value) {
        // The name here is the lowercased constant name; Minecraft uses each value's
        // getSerializedName.
        return value.name().toLowerCase(Locale.ROOT);
    }
}
