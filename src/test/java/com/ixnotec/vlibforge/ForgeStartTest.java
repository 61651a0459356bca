/*
 * Runs the Forge host launcher in child processes and asserts on the lines the host and the test
 * mod print. One client run, started once before all tests, serves the registration, network, chat
 * and menu checks. A separate server run checks that data-pack recipes reach a logged-in player. A
 * last check loads the packet context in a class loader that refuses client classes.
 */
package com.ixnotec.vlibforge;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnotec.vlibforge.network.ForgeContext;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HexFormat;

import host.HostRun;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod through the Forge host launcher in a child java process (Mixin starts once per
 * process), with the test mod of the test resources beside it, and reads what it prints.
 */
class ForgeStartTest {

    /**
     * Shared by every test in the class, because the client run happens once in startClient.
     */
    private static Path clientGameDir;
    /**
     * The whole printed output of the client run; the tests search it for exact lines, including
     * the trailing newline.
     */
    private static String clientRun;

    @BeforeAll
    static void startClient(@TempDir Path gameDir) throws Exception {
        clientGameDir = gameDir;
        // The "--use" argument makes the host have the player use this block, which the menu and
        // screen assertion below relies on.
        clientRun = start(gameDir, "client", "--use", "valkyrielib:screened_entity_block");
    }

    @Test
    void startRegistersTheWorkspacePacketsAndCreativeTab() {
        // The output is passed as the failure message, so a failing run shows everything it
        // printed.
        assertTrue(clientRun.contains("[host] block valkyrielib:screened_entity_block\n"), clientRun);
        assertTrue(clientRun.contains("[host] block_entity_type valkyrielib:screened_entity_block\n"));
        assertTrue(clientRun.contains("[host] menu valkyrielib:screened_entity_block\n"));
        assertTrue(clientRun.contains("[host] screen for menu valkyrielib:screened_entity_block\n"));
        assertTrue(clientRun.contains("[host] block entity renderer valkyrielib:screened_entity_block: com.ixnotec.vlibmc.workspace.testnet.ScreenedBlockEntityRenderer\n"));
        // The ids come from the network handler's class-to-id map, copied into a TreeMap, so the
        // line lists names alphabetically whatever their ids are.
        assertTrue(clientRun.contains("[testmod] packets {NoSpamMessagePacket=3, OpenScreenPacket=2, RecipePacket=1, SidedConfigPacket=0}\n"));
        assertTrue(clientRun.contains("[host] creative tab valkyrielib:main \"ValkyrieLib\""));
        // The final init runs once every mod is constructed, for each of them.
        assertTrue(clientRun.contains("[testmod] final init CLIENT\n"));
        // Starting the mod is expected to write its config file under the game directory.
        assertTrue(Files.exists(clientGameDir.resolve("config/valkyrielib/valkyrielib.json")));
    }

    @Test
    void aPacketSentToTheClientAndOneSentBackToTheServerArriveAndAreHandled() {
        // The test mod sends "ping" at login; the client handler prints it and answers "pong",
        // which the server then prints with the sender's name.
        assertTrue(clientRun.contains("[testmod] client got ping in the client level\n"), clientRun);
        assertTrue(clientRun.contains("[testmod] server got pong from Tester in the server level\n"));
    }

    @Test
    void noSpamLinesSentToThePlayerReplaceTheLastOnesInTheClientsChat() {
        // The mod sends two no-spam lines, then an ordinary "hello", then one more no-spam line.
        // Only "Tank: 750 mB" and "hello" remain, so the second no-spam batch removed both earlier
        // no-spam lines but left the ordinary message.
        assertTrue(clientRun.contains("[testmod] chat [Tank: 750 mB, hello]\n"), clientRun);
    }

    @Test
    void usingTheWorkspaceBlockOpensItsMenuAndScreenOnTheClient() {
        // Both sides must build the same menu class with 39 slots, and the client must also open
        // the matching screen with its title.
        assertTrue(clientRun.contains("[host] Tester used valkyrielib:screened_entity_block: server menu com.ixnotec.vlibmc.workspace.testnet.ScreenedEntityBlockMenu (39 slots), "
                + "client menu com.ixnotec.vlibmc.workspace.testnet.ScreenedEntityBlockMenu (39 slots), "
                + "screen com.ixnotec.vlibmc.workspace.testnet.ScreenedEntityBlockScreen \"Screened Entity Block\"\n"), clientRun);
    }

    @Test
    void aDataPackRecipeIsSentToTheLoggedInPlayer(@TempDir Path gameDir) throws Exception {
        // A data pack from the test resources, passed to a server run in its own temporary game
        // directory.
        Path dataPack = Path.of(ForgeStartTest.class.getResource("/datapacks/base").toURI());
        String run = start(gameDir, "server", dataPack.toString());
        // orElseThrow fails the test if the server-started line never appears.
        String recipes = run.lines().filter(l -> l.startsWith("[testmod] grinding recipes ")).findFirst().orElseThrow();
        assertTrue(recipes.contains("testmod:iron") && recipes.contains("testmod:diamond"), run);
        // The host prints sent packets as hex bytes, so the recipe type id is searched for as the
        // hex of its UTF-8 bytes.
        String registryId = HexFormat.of().formatHex("testmod:grinding".getBytes(StandardCharsets.UTF_8));
        assertTrue(run.lines().anyMatch(l -> l.startsWith("[host] sent to Tester on valkyrielib:main: ") && l.contains(registryId)), run);
    }

    @Test
    void thePacketContextLoadsOnADedicatedServerWhichHasNoClientClasses() throws Exception {
        URL[] classPath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .map(entry -> assertDoesNotThrow(() -> Path.of(entry).toUri().toURL())).toArray(URL[]::new);
        // The platform loader is the parent, so every class on the class path is loaded afresh by
        // this loader and passes through findClass below.
        try (URLClassLoader server = new URLClassLoader(classPath, ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                // Refusing every net.minecraft.client class imitates a dedicated server, where
                // those classes are absent.
                if (name.startsWith("net.minecraft.client.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.findClass(name);
            }
        }) {
            // Passing true runs the static initializers, so any reference to a client class made
            // while loading would throw here.
            assertDoesNotThrow(() -> Class.forName(ForgeContext.class.getName(), true, server));
        }
    }

    /**
     * Each call starts a new child process, because Mixin can start only once per process.
     */
    private static String start(Path gameDir, String... args) throws IOException, InterruptedException {
        return HostRun.start("host.forge.ForgeHost", gameDir, args);
    }
}
