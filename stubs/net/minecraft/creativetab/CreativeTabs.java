// Stand-in for Minecraft 1.12's net.minecraft.creativetab.CreativeTabs (MCP names): the creative tabs.
package net.minecraft.creativetab;

public class CreativeTabs {

	/** The search tab, which shows every item. */
	public static final CreativeTabs field_78027_g = new CreativeTabs();
}
