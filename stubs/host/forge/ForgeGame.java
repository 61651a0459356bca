// Stands in for the game FML starts: constructs each @Mod class with its own event bus, posts the registry, creative-tab and setup events on the mods' buses, then runs the shared game part (host.game.Game) with Forge's game-bus events and network channels.
package host.forge;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.game.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Started by ForgeHost through the transforming loader.
 */
public final class ForgeGame implements Game.Loader {

    /** The game's registries, in the order their RegisterEvent is posted. */
    private static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.f_256975_, BuiltInRegistries.f_257020_,
            BuiltInRegistries.f_257033_, BuiltInRegistries.field_41181, BuiltInRegistries.field_41187,
            BuiltInRegistries.field_41144, BuiltInRegistries.field_41148);

    private final List<IEventBus> modBuses;

    private ForgeGame(List<IEventBus> modBuses) {
        this.modBuses = modBuses;
    }

    /** The arguments as ForgeHost takes them. */
    public static void run(String[] args) throws Exception {
        boolean client = args[0].equals("client");
        FMLLoader.setup(client ? Dist.CLIENT : Dist.DEDICATED_SERVER, Path.of("").toAbsolutePath());
        Map<String, String> mods = new LinkedHashMap<>();
        for (ForgeModFile file : ForgeModFile.readAll(ForgeGame.class.getClassLoader())) {
            mods.putAll(file.modClasses());
        }
        mods.keySet().forEach(ModList.get()::add);
        Game.print("side " + args[0] + ", game folder " + FMLLoader.getGamePath() + ", mods " + mods.keySet());

        // Each mod is constructed with its own bus, in the order the mod files were found.
        List<IEventBus> modBuses = new ArrayList<>();
        for (String modClass : mods.values()) {
            IEventBus bus = new EventBus();
            new FMLJavaModLoadingContext(bus);
            Class.forName(modClass, true, ForgeGame.class.getClassLoader()).getDeclaredConstructor().newInstance();
            modBuses.add(bus);
        }
        ForgeGame game = new ForgeGame(modBuses);
        // Only the seven registries listed in REGISTRIES get a RegisterEvent here, while Forge
        // posts one for each registry.
        for (Registry<?> registry : REGISTRIES) {
            game.postToMods(new RegisterEvent(registry));
        }
        game.postToMods(new CreativeModeTabEvent.Register());
        // After common setup, Forge also posts FMLClientSetupEvent on the client or
        // FMLDedicatedServerSetupEvent on a dedicated server, plus the inter-mod enqueue and
        // process events; this stub posts none of these.
        game.postToMods(new FMLCommonSetupEvent());
        if (!client) {
            game.postToMods(new FMLLoadCompleteEvent());
        }

        Game.run(args, mods.keySet(), game);
    }

    private void postToMods(Event event) {
        modBuses.forEach(bus -> bus.post(event));
    }

    @Override
    public BlockEntityRendererProvider<?> blockEntityRenderer(BlockEntityType<?> type) {
        return BlockEntityRenderers.get(type);
    }

    /** Loading is complete once the client's resources are loaded. */
    @Override
    public void clientStarted(Minecraft minecraft) {
        postToMods(new FMLLoadCompleteEvent());
    }

    @Override
    public List<PreparableReloadListener> reloadListeners() {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        event.getListeners().forEach(listener -> Game.print("reload listener " + listener.getClass().getName()));
        return event.getListeners();
    }

    @Override
    public void serverStarted(MinecraftServer server, ServerLevel level) {
        // Only the level load and started events are posted. Forge also posts
        // ServerAboutToStartEvent and ServerStartingEvent before ServerStartedEvent, and this stub
        // skips them.
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
    }

    @Override
    public void clientJoined(Connection connection) {
    }

    @Override
    public void playerLoggedIn(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    @Override
    public void receiveOnServer(MinecraftServer server, ServerPlayer player, Connection.CustomPayload payload) {
        NetworkRegistry.receive(payload.channel(), payload.data(), new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player));
    }

    @Override
    public void receiveOnClient(Minecraft minecraft, Connection.CustomPayload payload) {
        NetworkRegistry.receive(payload.channel(), payload.data(), new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
    }

    @Override
    public void serverStopped(MinecraftServer server) {
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(server));
        ServerLifecycleHooks.setCurrentServer(null);
    }

}
