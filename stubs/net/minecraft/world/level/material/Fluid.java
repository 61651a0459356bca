// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public class Fluid {

    /** builtInRegistryHolder */
    public Holder.Reference<Fluid> m_205069_() {
        return BuiltInRegistries.f_257020_.reference(this);
    }

    /** isSame (intermediary name): the same fluid */
    public boolean method_15780(Fluid other) {
        return other == this;
    }

    @Override
    public String toString() {
        return "Fluid{" + BuiltInRegistries.f_257020_.m_7981_(this) + "}";
    }
}
