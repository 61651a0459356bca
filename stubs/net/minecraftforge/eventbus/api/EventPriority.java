// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority: listeners of a higher priority hear an event first.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
