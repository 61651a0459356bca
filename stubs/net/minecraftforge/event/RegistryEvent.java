// Stand-in for Forge 1.12's net.minecraftforge.event.RegistryEvent: only the types are used.
package net.minecraftforge.event;

public class RegistryEvent<T> {

	public static class Register<T> extends RegistryEvent<T> {
	}
}
