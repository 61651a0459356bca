/*
 * Looks up the id a block, item, fluid or potion is registered under in the game's built-in
 * registries. Each getOptionalID wraps the value that getID returns for the same type, so both
 * forms always agree; the potion form queries its registry directly instead.
 */
package com.ixnotec.vlibmc.util.game;

import com.ixnotec.vlib.util.annotations.Nullable;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

/**
 * The ids objects are registered under. getID gives null for an object that is not registered;
 * getOptionalID gives an empty Optional.
 */
public class ResourceUtil {

    @Nullable
    public static ResourceLocation getID(Block block) {
        return BuiltInRegistries.f_256975_.m_7981_(block);
    }

    @Nullable
    public static ResourceLocation getID(Item item) {
        return BuiltInRegistries.f_257033_.m_7981_(item);
    }

    @Nullable
    public static ResourceLocation getID(Fluid fluid) {
        return BuiltInRegistries.f_257020_.m_7981_(fluid);
    }

    /**
     * Optional.ofNullable turns the null that an unregistered block gives into an empty Optional
     * rather than throwing.
     */
    public static Optional<ResourceLocation> getOptionalID(Block block) {
        return Optional.ofNullable(getID(block));
    }

    public static Optional<ResourceLocation> getOptionalID(Item item) {
        return Optional.ofNullable(getID(item));
    }

    public static Optional<ResourceLocation> getOptionalID(Fluid fluid) {
        return Optional.ofNullable(getID(fluid));
    }

    /**
     * Potions have no nullable getID overload, so the registry lookup is inlined here; an
     * unregistered potion gives Optional.empty().
     */
    public static Optional<ResourceLocation> getOptionalID(Potion potion) {
        return Optional.ofNullable(BuiltInRegistries.f_256980_.m_7981_(potion));
    }

}
