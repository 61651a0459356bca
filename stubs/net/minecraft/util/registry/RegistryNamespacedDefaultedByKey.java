// Stand-in for Minecraft 1.12's net.minecraft.util.registry.RegistryNamespacedDefaultedByKey (MCP names): a registry that gives the object under its default key for an unknown key.
package net.minecraft.util.registry;

public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {

	private final K defaultKey;

	public RegistryNamespacedDefaultedByKey(K defaultKey) {
		this.defaultKey = defaultKey;
	}

	/** The object under the key, or the one under the default key. */
	@Override
	public V func_82594_a(K key) {
		V value = super.func_82594_a(key);
		return value != null ? value : super.func_82594_a(defaultKey);
	}
}
