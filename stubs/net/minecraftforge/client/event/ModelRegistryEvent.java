// Stand-in for Forge 1.12's net.minecraftforge.client.event.ModelRegistryEvent: only the type is used.
package net.minecraftforge.client.event;

public class ModelRegistryEvent {
}
