package com.ixnotec.vlibfabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;

import host.HostRun;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod through the Fabric host launcher in a child java process (Mixin starts once per
 * process), with the test mod of the test resources beside it, and reads what it prints and
 * writes.
 */
class FabricStartTest {

    private static String clientRun;

    @BeforeAll
    static void startClient(@TempDir Path gameDir) throws Exception {
        clientRun = start(gameDir, "client", "--use", "valkyrielib:screened_entity_block");
    }

    @Test
    void startRegistersTheWorkspacePacketsAndCreativeTab() {
        assertTrue(clientRun.contains("[host] block valkyrielib:screened_entity_block\n"), clientRun);
        assertTrue(clientRun.contains("[host] block_entity_type valkyrielib:screened_entity_block\n"));
        assertTrue(clientRun.contains("[host] menu valkyrielib:screened_entity_block\n"));
        assertTrue(clientRun.contains("[host] screen for menu valkyrielib:screened_entity_block\n"));
        assertTrue(clientRun.contains("[host] block entity renderer valkyrielib:screened_entity_block: com.ixnotec.vlibmc.workspace.testnet.ScreenedBlockEntityRenderer\n"));
        assertTrue(clientRun.contains("[testmod] packets {NoSpamMessagePacket=3, OpenScreenPacket=2, RecipePacket=1, SidedConfigPacket=0}\n"));
        assertTrue(clientRun.contains("[host] creative tab valkyrielib:main \"ValkyrieLib\""));
        // The library's player renderer mixin hands on the player's own skin.
        assertTrue(clientRun.contains("[host] player renderer: texture minecraft:textures/entity/player/default.png\n"), clientRun);
        // Each entrypoint is created just before its initialization; each mod's final init runs once.
        assertEquals(clientRun.indexOf("[testmod] final init CLIENT\n"), clientRun.lastIndexOf("[testmod] final init"));
        // From Fabric's started listener, hooked before the test mod asked for the library's, and from the library's.
        assertTrue(clientRun.contains("[testmod] recipes sent to all clients\n"));
    }

    @Test
    void usingTheWorkspaceBlockOpensItsMenuAndScreenOnTheClient() {
        assertTrue(clientRun.contains("[host] Tester used valkyrielib:screened_entity_block: server menu com.ixnotec.vlibmc.workspace.testnet.ScreenedEntityBlockMenu (39 slots), "
                + "client menu com.ixnotec.vlibmc.workspace.testnet.ScreenedEntityBlockMenu (39 slots), "
                + "screen com.ixnotec.vlibmc.workspace.testnet.ScreenedEntityBlockScreen \"Screened Entity Block\"\n"), clientRun);
        // centred on the 176 wide image at 125, not on the 427 wide window
        assertTrue(clientRun.contains("[testmod] screen title at x 213\n"), clientRun);
    }

    @Test
    void configAndDocumentationAreWrittenAndAChangedValueIsReadOnTheNextStart(@TempDir Path gameDir) throws Exception {
        start(gameDir, "server");
        Path folder = gameDir.resolve("config/valkyrielib");
        Path common = folder.resolve("valkyrielib.json");
        assertTrue(Files.readString(common).contains("\"workspace\""));
        // Every mod's final init saves its configs, after its server stage read its keys; a child
        // module added before its parent was attached has its own.
        assertTrue(Files.readString(gameDir.resolve("config/testmod/testmod.json")).contains("\"log_machines\""));
        assertTrue(Files.exists(gameDir.resolve("config/testmod/machines/lamps/lamps.json")));
        Path sided = folder.resolve("valkyrielib-server.json");
        String written = Files.readString(sided);
        assertFalse(Files.exists(folder.resolve("valkyrielib-server-documentation.txt")));

        Files.writeString(sided, written.replaceFirst("(\"generate_documentation\"[^}]*\"value\": )false", "$1true"));
        Files.writeString(common, Files.readString(common).replaceFirst("(\"workspace\"[^}]*\"value\": )true", "$1false"));
        assertFalse(start(gameDir, "server").contains("valkyrielib:screened_entity_block"), "a disabled top-level module registers nothing");
        assertTrue(Files.readString(folder.resolve("valkyrielib-server-documentation.txt")).contains("generate_documentation (bool, default false)"));
        assertTrue(Files.readString(sided).contains("true"));
    }

    @Test
    void aTestModsRecipesLoadFromADataPackAndAreSentToTheLoggedInPlayer(@TempDir Path gameDir) throws Exception {
        Path dataPack = Path.of(FabricStartTest.class.getResource("/datapacks/base").toURI());
        String run = start(gameDir, "server", dataPack.toString());
        assertTrue(run.contains("[host] reload listener testmod:grinding\n"), run);
        assertTrue(run.contains("[testmod:grinding] skipped recipe file data/testmod/grinding/broken.json: com.google.gson.JsonSyntaxException"), run);
        String recipes = run.lines().filter(l -> l.startsWith("[testmod] grinding recipes ")).findFirst().orElseThrow();
        assertTrue(recipes.contains("testmod:iron") && recipes.contains("testmod:diamond"), recipes);
        String registryId = HexFormat.of().formatHex("testmod:grinding".getBytes(StandardCharsets.UTF_8));
        assertTrue(run.lines().anyMatch(l -> l.startsWith("[host] sent to Tester on valkyrielib:global: ") && l.contains(registryId)), run);
    }

    @Test
    void theGameTicksAndABlockEntitysSyncReachesTheClientsCopy(@TempDir Path gameDir) throws Exception {
        String run = start(gameDir, "client", "--use", "testmod:counter", "--ticks", "6");
        assertTrue(run.contains("[testmod] client counter by tick 011001\n"), run);
    }

    private static String start(Path gameDir, String... args) throws IOException, InterruptedException {
        return HostRun.start("host.fabric.FabricHost", gameDir, args);
    }
}
