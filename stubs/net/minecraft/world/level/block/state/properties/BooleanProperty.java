// Stand-in for Minecraft's BooleanProperty: "true" or "false".
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {

    protected BooleanProperty(String name) {
        // Orders false first, while Minecraft lists true first.
        super(name, List.of(false, true));
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public String m_6940_(Boolean value) {
        return value.toString();
    }
}
