// Stand-in for Minecraft 1.12's net.minecraft.util.StringUtils (MCP names).
package net.minecraft.util;

public class StringUtils {

	/** True for a null or empty string. */
	public static boolean func_151246_b(String string) {
		return string == null || string.isEmpty();
	}
}
