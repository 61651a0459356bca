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
import com.ixnotec.vlibmc.ui.client.VLContainerScreen;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.container.item.ItemContainer;
import com.ixnotec.vlibmc.world.level.block.VLEntityBlock;
import com.ixnotec.vlibmc.world.level.block.base.BlockProps;
import com.ixnotec.vlibmc.world.level.blockentity.VLModularContainerBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLTickingBlockEntityType;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.ModuleBuilders;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

/**
 * A small calling mod for the host-launcher tests (its fabric.mod.json is among the test
 * resources): a recipe type loaded from data packs, a server stage reading a config key, a
 * final-init stage, a module with a standalone child, a ticking block, and, once the server has
 * started (and stopped), what it sees of the library printed on lines beginning with "[testmod]"
 * and its recipes sent to all clients.
 */
public class TestFabricMod extends FabricMod {

    static GrindingRegistry grinding;
    static VLTickingBlockEntityType<Counter> counterType;
    /** The diamonds the client's counter holds, tick by tick. */
    static final StringBuilder clientCounts = new StringBuilder();

    public TestFabricMod() {
        super("testmod");
    }

    @Override
    protected void setupMod() {
        addCommonAssets((cfg, reg) -> {
            grinding = new GrindingRegistry("grinding");
            grinding.addCatalyst(VLID.from("minecraft:furnace"));
            reg.regDeserializer(new GrindingSerializer(grinding));
            counterType = reg.regTickingBlockEntityType(new VLID("testmod", "counter"), Counter::new, reg.regBlock(new VLID("testmod", "counter"), CounterBlock::new));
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
        VLibMCServer.getServerEventRegistry().registerServerStopped(data -> {
            System.out.println("[testmod] client counter by tick " + clientCounts);
            if (Minecraft.m_91087_().f_91080_ instanceof VLContainerScreen<?> screen) {
                System.out.println("[testmod] screen title at x " + elements(screen).stream().filter(e -> e.getID().equals("title")).findFirst().orElseThrow().getActualX());
            }
        });
    }

    /** A block whose block entity adds a diamond every second tick, or takes it out if there is one. */
    public static class CounterBlock extends VLEntityBlock {
        public CounterBlock() {
            super(new BlockProps(Material.field_15953));
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new Counter(pos, state);
        }
    }

    static class Counter extends VLModularContainerBlockEntity {
        Counter(BlockPos pos, BlockState state) {
            super(counterType.get(), pos, state);
            ItemContainer items = new ItemContainer(1);
            setupContainer(items);
            setupModule(ModuleBuilders.longTracker().processDuration(() -> 2L)
                    .onComplete(() -> items.m_6836_(0, items.m_7983_() ? new ItemStack(Items.f_42415_) : ItemStack.f_41583_)));
        }

        @Override
        public void tick(Level level, BlockPos pos, BlockState state, VLModularContainerBlockEntity entity) {
            super.tick(level, pos, state, entity);
            if (level.m_5776_()) {
                clientCounts.append(m_8020_(0).m_41613_());
            }
        }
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
