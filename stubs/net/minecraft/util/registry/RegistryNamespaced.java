// Stand-in for Minecraft 1.12's net.minecraft.util.registry.RegistryNamespaced (MCP names): a key to object registry.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V> {

	private final Map<K, V> registry = new LinkedHashMap<>();

	/** The object under the key, or null. */
	public V func_82594_a(K key) {
		return registry.get(key);
	}

	/** Registers the object under the key. */
	public void func_82595_a(K key, V value) {
		registry.put(key, value);
	}

	@Override
	public Iterator<V> iterator() {
		return registry.values().iterator();
	}
}
