package com.ixnotec.vlibjei;

import com.ixnotec.vlibmc.data.DataTest;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import com.ixnotec.vlibfabric.testmod.GrindingJEIPlugin;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.util.List;

import host.HostRun;
import host.jei.JeiHost;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.ixnotec.vlibjei.CrushingRegistry.stack;
import static org.junit.jupiter.api.Assertions.*;

/**
 * A calling mod's plug-in as JEI loads it. The job runs in the loader whose mixins hand the tests'
 * loader parts to VLibMC (DataTest's), as the registry needs them.
 */
public class VLJEIPluginTest {

    @Test
    void pluginShowsItsRegistryInJei() throws Throwable {
        try {
            Class.forName(VLJEIPluginTest.class.getName(), true, DataTest.LOADER).getMethod("job").invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static void job() {
        JeiHost jei = JeiHost.load(new TestModJEIPlugin());
        RecipeType<?> crushing = TestModJEIPlugin.CRUSHING;

        assertEquals(List.of(crushing), List.copyOf(jei.getCategories().keySet()));
        assertEquals("jei.testmod.crushing.title", jei.getCategories().get(crushing).getTitle().getString());
        assertEquals(List.of(stack("minecraft:furnace").m_41720_()), jei.getCatalysts(crushing).stream().map(s -> s.m_41720_()).toList());
        assertEquals(List.of("testmod:iron"), found(jei, RecipeIngredientRole.INPUT, "minecraft:iron_ingot"));
        assertEquals(List.of("testmod:gold"), found(jei, RecipeIngredientRole.OUTPUT, "minecraft:diamond_sword"));
        assertEquals(List.of(), found(jei, RecipeIngredientRole.INPUT, "minecraft:diamond"));
        // The registry hands its recipes back as a Collection that is no List.
        assertEquals(List.of("testmod:iron", "testmod:gold"), found(jei, RecipeIngredientRole.CATALYST, "minecraft:furnace"));
    }

    /** A plug-in over a registry that the data packs fill, in the game's client, the packs in the order given. */
    @Test
    void pluginRunsInTheGameOverDataPackRecipes(@TempDir Path gameDir) throws Exception {
        String run = HostRun.start("host.jei.JeiHost", gameDir, GrindingJEIPlugin.class.getName(), "catalyst", "minecraft:furnace", pack("base"), pack("override"));
        assertEquals(List.of("  testmod:grinding: testmod:diamond: 1 minecraft:stone", "  testmod:grinding: testmod:iron: 1 minecraft:gold_ingot",
                "  testmod:grinding: testmod:without_missing_mod: 1 minecraft:iron_ingot"), run.lines().filter(l -> l.startsWith("  testmod:grinding")).sorted().toList(), run);
    }

    static String pack(String name) throws Exception {
        return Path.of(VLJEIPluginTest.class.getResource("/datapacks/" + name).toURI()).toString();
    }

    static List<String> found(JeiHost jei, RecipeIngredientRole role, String item) {
        return jei.lookup(role, stack(item)).getOrDefault(TestModJEIPlugin.CRUSHING, List.of()).stream()
                .map(r -> ((CrushingRecipe) r).getRecipeID().toString()).toList();
    }
}
