// Stand-in for Minecraft's HolderGetter: looks registry values up by id.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface HolderGetter<T> {

    Optional<Holder<T>> get(ResourceLocation id);
}
