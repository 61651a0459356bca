// Stand-in for Forge 1.12's net.minecraftforge.oredict.OreDictionary: ore names mapped to the stacks registered under them.
package net.minecraftforge.oredict;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class OreDictionary {

	/** The metadata that matches any metadata. */
	public static final int WILDCARD_VALUE = 32767;

	private static final Map<String, NonNullList<ItemStack>> ORES = new LinkedHashMap<>();

	public static void registerOre(String name, ItemStack ore) {
		getOres(name, true).add(ore.func_77946_l());
	}

	/** The stacks under the name; an unknown name gives an empty list, kept only when asked to. */
	public static NonNullList<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
		NonNullList<ItemStack> ores = ORES.get(name);
		if (ores == null) {
			ores = NonNullList.func_191196_a();
			if (alwaysCreateEntry) {
				ORES.put(name, ores);
			}
		}
		return ores;
	}

	public static String[] getOreNames() {
		return ORES.keySet().toArray(new String[0]);
	}
}
