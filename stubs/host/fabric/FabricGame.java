// Stands in for the game a Fabric loader starts: creates and initializes the mods' main entrypoints, one after another, then runs the shared game part (host.game.Game) with Fabric's events, networking and registries.
package host.fabric;

import java.util.ArrayList;
import java.util.List;

import host.game.Game;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Started by FabricHost through the transforming loader. Player logins reach the mods through the
 * mods' own mixin on the player list.
 */
public final class FabricGame implements Game.Loader {

    private FabricGame() {
    }

    /** The arguments as FabricHost takes them. */
    public static void run(String[] args) throws Exception {
        boolean client = args[0].equals("client");
        FabricLoader loader = FabricLoader.getInstance();
        loader.environmentType = client ? EnvType.CLIENT : EnvType.SERVER;
        List<FabricModJson> mods = FabricModJson.readAll(FabricGame.class.getClassLoader());
        mods.forEach(mod -> loader.modIds.add(mod.id()));
        Game.print("side " + args[0] + ", game folder " + loader.getGameDir() + ", mods " + loader.modIds);

        // As the loader does, mod after mod, each entrypoint is created just before it is initialized.
        for (FabricModJson mod : mods) {
            // Only main entrypoints run here. The Fabric loader also runs each mod's client
            // entrypoints on the client and its server entrypoints on a dedicated server.
            for (String entrypoint : mod.mainEntrypoints()) {
                ((ModInitializer) Class.forName(entrypoint, true, FabricGame.class.getClassLoader()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }

        Game.run(args, loader.modIds, new FabricGame());
    }

    @Override
    public BlockEntityRendererProvider<?> blockEntityRenderer(BlockEntityType<?> type) {
        return BlockEntityRendererRegistry.get(type);
    }

    @Override
    public void clientStarted(Minecraft minecraft) {
        // The game asks each entity's renderer through EntityRenderer.
        EntityRenderer<AbstractClientPlayer> playerRenderer = new PlayerRenderer(new EntityRendererProvider.Context());
        Game.print("player renderer: texture " + playerRenderer.method_3931(new LocalPlayer(new ClientLevel(Level.f_46428_), Game.PLAYER)));
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(minecraft);
    }

    @Override
    public List<PreparableReloadListener> reloadListeners() {
        List<PreparableReloadListener> listeners = new ArrayList<>();
        ResourceManagerHelper.get(PackType.field_14190).getListeners().forEach(listener -> {
            listeners.add(listener);
            Game.print("reload listener " + listener.getFabricId());
        });
        return listeners;
    }

    @Override
    public void serverStarted(MinecraftServer server, ServerLevel level) {
        ServerWorldEvents.LOAD.invoker().onWorldLoad(server, level);
        // Only world load and SERVER_STARTED fire here. Fabric also fires
        // ServerLifecycleEvents.SERVER_STARTING before the server has started, and nothing here
        // invokes it.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
    }

    @Override
    public void clientJoined(Connection connection) {
        ClientPlayNetworking.connection = connection;
    }

    @Override
    public void playerLoggedIn(ServerPlayer player) {
    }

    @Override
    public void receiveOnServer(MinecraftServer server, ServerPlayer player, Connection.CustomPayload payload) {
        ServerPlayNetworking.receive(server, player, payload.channel(), payload.data());
    }

    @Override
    public void receiveOnClient(Minecraft minecraft, Connection.CustomPayload payload) {
        ClientPlayNetworking.receive(minecraft, payload.channel(), payload.data());
    }

    @Override
    public void serverStopped(MinecraftServer server) {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
    }

}
