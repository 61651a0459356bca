// Stand-in for Forge's net.minecraftforge.registries.RegisterEvent: posted on each mod's bus once per game registry, for the mod to add its values.
package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {

    private final Registry<?> registry;

    /** Stand-in only: the host posts one for each registry. */
    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    /** Runs the consumer only when this event is the one for the named registry. */
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Consumer<RegisterHelper<T>> consumer) {
        if (registry.m_123023_().equals(registryKey)) {
            Registry<T> target = (Registry<T>) registry;
            consumer.accept((name, value) -> Registry.m_122961_(target, name, value));
        }
    }

    @FunctionalInterface
    public interface RegisterHelper<T> {
        /** Adds the value under the name; a taken name is refused. */
        void register(ResourceLocation name, T value);
    }
}
