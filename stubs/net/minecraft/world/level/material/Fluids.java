// Stand-in for Minecraft's Fluids: the vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Fluids {

    /** EMPTY */
    public static final Fluid f_76191_ = register("empty");
    /** EMPTY, under its intermediary name */
    public static final Fluid field_15906 = f_76191_;
    /** WATER */
    public static final Fluid f_76193_ = register("water");
    /** LAVA */
    public static final Fluid f_76195_ = register("lava");

    private static Fluid register(String id) {
        return Registry.m_122961_(BuiltInRegistries.f_257020_, new ResourceLocation(id), new Fluid());
    }
}
