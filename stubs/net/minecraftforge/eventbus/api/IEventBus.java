// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus: a bus that hands each posted event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** Subscribes the object's @SubscribeEvent methods (the static ones of a Class) that take one event. */
    void register(Object target);

    /** Subscribes the listener to the event type it takes, at NORMAL priority. */
    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> listener);

    /** Hands the event to each listener of its type (or a supertype), highest priority first. */
    void post(Event event);
}
