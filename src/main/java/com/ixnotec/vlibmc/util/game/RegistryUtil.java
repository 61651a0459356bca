/*
 * Looks up blocks, items and fluids in the game's built-in registries by a VLID.
 */
package com.ixnotec.vlibmc.util.game;

import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

/**
 * Registry lookups by id. An unknown or null id gives null, or an empty Optional.
 */
public class RegistryUtil {

    @Nullable
    public static Block getBlockFromID(VLID id) {
        // Blocks have no Optional getter here, so the lookup's Optional is unwrapped directly.
        return BuiltInRegistries.f_256975_.m_6612_(id).orElse(null);
    }

    @Nullable
    public static Item getItemFromID(VLID id) {
        // The nullable getters unwrap the Optional ones, so both forms always agree on whether an
        // id is known.
        return getOptionalItemFromID(id).orElse(null);
    }

    @Nullable
    public static Fluid getFluidFromID(VLID id) {
        return getOptionalFluidFromID(id).orElse(null);
    }

    public static Optional<Item> getOptionalItemFromID(VLID id) {
        return BuiltInRegistries.f_257033_.m_6612_(id);
    }

    public static Optional<Fluid> getOptionalFluidFromID(VLID id) {
        return BuiltInRegistries.f_257020_.m_6612_(id);
    }

}
