// Stand-in for Minecraft 1.12's net.minecraft.util.ResourceLocation (MCP names): a "namespace:path" id.
package net.minecraft.util;

public class ResourceLocation {

	private final String namespace;
	private final String path;

	/** "a:b" splits at the first ':'; a bare "b" takes the "minecraft" namespace. */
	public ResourceLocation(String id) {
		int colon = id.indexOf(':');
		this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
		this.path = colon < 0 ? id : id.substring(colon + 1);
	}

	/** The namespace. */
	public String func_110624_b() {
		return namespace;
	}

	/** The path. */
	public String func_110623_a() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
