package com.ixnotec.vlibfabric.testmod;

import com.ixnotec.vlibfabric.mod.FabricMod;
import com.ixnotec.vlibfabric.network.FabricNetworkHandler;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.VLibMCServer;
import com.ixnotec.vlibmc.data.jobs.GrindingRegistry;
import com.ixnotec.vlibmc.data.jobs.GrindingSerializer;
import com.ixnotec.vlibmc.mod.base.IFinalInit;
import com.ixnotec.vlibmc.ui.client.VLContainerScreen;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;

/**
 * A small calling mod for the host-launcher tests (its fabric.mod.json is among the test
 * resources): a recipe type loaded from data packs, a final-init stage, and, once the server has
 * started or stopped, what it sees of the library printed on lines beginning with "[testmod]".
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
        getStageContainer().add((IFinalInit) (side, cfg) -> System.out.println("[testmod] final init " + side));
        VLibMCServer.getServerEventRegistry().registerServerStarted(data -> {
            System.out.println("[testmod] grinding recipes " + grinding.recipes.keySet());
            System.out.println("[testmod] packets " + packetIds());
        });
        VLibMCServer.getServerEventRegistry().registerServerStopped(data -> {
            if (Minecraft.m_91087_().f_91080_ instanceof VLContainerScreen<?> screen) {
                System.out.println("[testmod] screen title at x " + elements(screen).stream().filter(e -> e.getID().equals("title")).findFirst().orElseThrow().getActualX());
            }
        });
    }

    private static List<IElement> elements(VLContainerScreen<?> screen) {
        try {
            Field elements = VLContainerScreen.class.getDeclaredField("elements");
            elements.setAccessible(true);
            return (List<IElement>) elements.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
