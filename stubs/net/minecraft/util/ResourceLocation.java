// Stand-in for Minecraft 1.12's net.minecraft.util.ResourceLocation (MCP names): the later game's "namespace:path" id under its 1.12 name.
package net.minecraft.util;

public class ResourceLocation extends net.minecraft.resources.ResourceLocation {

	/** "a:b", or a bare "b" in the "minecraft" namespace. */
	public ResourceLocation(String id) {
		super(id);
	}

	/** The namespace. */
	public String func_110624_b() {
		return m_135827_();
	}

	/** The path. */
	public String func_110623_a() {
		return m_135815_();
	}
}
