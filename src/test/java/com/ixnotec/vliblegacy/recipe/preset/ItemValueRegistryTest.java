/*
 * Loads an item value registry from three preset entries plus an optional override JSON file in a
 * temporary config directory. It then checks lookups by stack and damage, and the files the load
 * writes.
 */
package com.ixnotec.vliblegacy.recipe.preset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

class ItemValueRegistryTest {

	/**
	 * Registered once for the whole class, because the item registry is static.
	 */
	static Item gem;
	static Item dye;

	@BeforeAll
	static void registerItems() {
		gem = register(new Item(), "test:gem");
		// The dye's entries tell damage values apart; this subclass sets field_77787_b in an
		// instance initializer.
		dye = register(new Item() {{ field_77787_b = true; }}, "test:dye");
	}

	static Item register(Item item, String name) {
		item.setRegistryName(name);
		// Puts the item in the global item registry under its name, so the string ids in the
		// entries can find it.
		Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
		return item;
	}

	ItemValueRegistry load(Path configDir) {
		// Points the config directory at this test's own temporary folder, so override files do
		// not leak between tests.
		Loader.instance().setConfigDir(configDir.toFile());
		ItemValueRegistry registry = new ItemValueRegistry(new ResourceLocation("test:values"), "value",
				() -> List.of(ItemValueRecipe.of("test:gem", 5), ItemValueRecipe.of("test:dye:*", 2), ItemValueRecipe.of("test:dye@4", 9)));
		registry.load();
		return registry;
	}

	@Test
	void aValueRegisteredForAnItemIsFoundByStackLookup(@TempDir Path configDir) {
		ItemValueRegistry registry = load(configDir);

		// The gem entry names no damage value, so damage 3 still finds 5.
		assertEquals(5, registry.getValue(new ItemStack(gem, 1, 3)));
		// The exact entry for damage 4 gives 9, ahead of the wildcard's 2.
		assertEquals(9, registry.getValue(new ItemStack(dye, 1, 4)));
		// Damage 1 has no exact entry and falls back to the wildcard's 2.
		assertEquals(2, registry.getValue(new ItemStack(dye, 1, 1)));
		// An item that was never registered has no value.
		assertFalse(registry.contains(new ItemStack(new Item(), 1, 0)));
		// Loading writes the override file even when none existed before.
		assertTrue(registry.getOverrideFile().isFile());
	}

	@Test
	void theOverrideFileRemovesAndAddsValues(@TempDir Path configDir) throws Exception {
		// The file's path follows the registry id test:values: test/recipes/values.json under the
		// config directory.
		File override = configDir.resolve("test/recipes/values.json").toFile();
		override.getParentFile().mkdirs();
		// Removes gem at damage 0, adds dye at damage 4 with value 7, and adds an entry "test"
		// that has no value.
		Files.writeString(override.toPath(), "{\"remove\": [\"test:gem:0\"], \"add\": [{\"id\": \"test:dye:4\", \"value\": 7}, {\"id\": \"test\"}]}");

		ItemValueRegistry registry = load(configDir);

		assertFalse(registry.contains(new ItemStack(gem, 1, 0)));
		assertEquals(7, registry.getValue(new ItemStack(dye, 1, 4)));
		// Three presets, minus the gem, with dye at damage 4 now 7, give 2: the wildcard dye and
		// dye at damage 4. The valueless "test" entry is not counted.
		assertEquals(2, registry.getRecipes().size());
		// The effective file records the added entry under its override id.
		assertTrue(Files.readString(registry.getEffectiveFile().toPath(), StandardCharsets.UTF_8).contains("\"test:dye:4\""));
	}
}
