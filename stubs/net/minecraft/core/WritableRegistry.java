// Stand-in for Minecraft's WritableRegistry: a registry values are added to by key, handing back their holder.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

import net.minecraft.resources.ResourceKey;

public class WritableRegistry<T> extends Registry<T> {

    public WritableRegistry(ResourceKey<? extends Registry<T>> key) {
        super(key);
    }

    /** register (intermediary name): a second value under a taken key is refused */
    public Holder.Reference<T> method_10272(ResourceKey<T> key, T value, Lifecycle lifecycle) {
        m_122961_(this, key.m_135782_(), value);
        return reference(value);
    }
}
