package com.ixnotec.vlibfabric.testmod;

import com.ixnotec.vlibfabric.mod.FabricMod;
import com.ixnotec.vlibfabric.network.FabricNetworkHandler;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.VLibMCServer;
import com.ixnotec.vlibmc.data.jobs.GrindingRegistry;
import com.ixnotec.vlibmc.data.jobs.GrindingSerializer;
import com.ixnotec.vlibmc.data.recipe.network.RecipePacket;
import com.ixnotec.vlibmc.mod.ModModule;
import com.ixnotec.vlibmc.mod.base.IFinalInit;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

/**
 * A small calling mod for the host-launcher tests (its fabric.mod.json is among the test
 * resources): a recipe type loaded from data packs, a server stage reading a config key, a
 * final-init stage, a module with a standalone child, and, once the server has started, what it
 * sees of the library printed on lines beginning with "[testmod]" and its recipes sent to all
 * clients.
 */
public class TestFabricMod extends FabricMod {

    static GrindingRegistry grinding;

    public TestFabricMod() {
        super("testmod");
    }

    @Override
    protected void setupMod() {
        addCommonAssets((cfg, reg) -> {
            grinding = new GrindingRegistry("grinding");
            reg.regDeserializer(new GrindingSerializer(grinding));
        });
        addServerAssets((cfg, reg) -> cfg.getBoolean("log_machines", false, "testmod.log_machines"));
        getStageContainer().add((IFinalInit) (side, cfg) -> System.out.println("[testmod] final init " + side));
        // A child added to its module before the module is added to the mod.
        ModModule machines = new ModModule("machines") {
            @Override
            public void setupModule() {
            }
        };
        machines.add(new ModModule("lamps") {
            @Override
            public void setupModule() {
                setStandaloneConfig(true);
            }
        });
        add(machines);
        // Fabric's own started listener is hooked before the test mod asks for the library's.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> VLibMC.getNetworkHandler().sendToAllClients(new RecipePacket(grinding)));
        VLibMCServer.getServerEventRegistry().registerServerStarted(data -> {
            System.out.println("[testmod] grinding recipes " + grinding.recipes.keySet());
            System.out.println("[testmod] packets " + packetIds());
            VLibMC.getNetworkHandler().sendToAllClients(new RecipePacket(grinding));
            System.out.println("[testmod] recipes sent to all clients");
        });
    }

    /** The packet classes the library's network handler registered, by their simple names, with their ids. */
    private static Map<String, Integer> packetIds() {
        try {
            Field classToId = FabricNetworkHandler.class.getDeclaredField("classToId");
            classToId.setAccessible(true);
            Map<String, Integer> ids = new TreeMap<>();
            ((Map<Class<?>, Integer>) classToId.get(VLibMC.getNetworkHandler())).forEach((c, id) -> ids.put(c.getSimpleName(), id));
            return ids;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

}
