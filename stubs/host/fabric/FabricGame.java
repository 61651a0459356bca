// Stands in for the game a Fabric loader starts: creates and initializes the mods' main entrypoints, runs the client part, loads a data pack, starts the server, logs a player in and prints what the mods registered and what was loaded.
package host.fabric;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.SimpleReloadInstance;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Started by FabricHost through the transforming loader. Prints its steps and results on standard
 * output, each line beginning with "[host]"; the game folder is the working folder.
 */
public final class FabricGame {

    private static final GameProfile PLAYER = new GameProfile(UUID.nameUUIDFromBytes("Tester".getBytes(StandardCharsets.UTF_8)), "Tester");

    private FabricGame() {
    }

    /** The arguments as FabricHost takes them. */
    public static void run(String[] args) throws Exception {
        boolean client = args[0].equals("client");
        Path dataPack = null;
        ResourceLocation use = null;
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("--use")) {
                use = new ResourceLocation(args[++i]);
            } else {
                dataPack = Path.of(args[i]);
            }
        }

        FabricLoader loader = FabricLoader.getInstance();
        loader.environmentType = client ? EnvType.CLIENT : EnvType.SERVER;
        List<FabricModJson> mods = FabricModJson.readAll(FabricGame.class.getClassLoader());
        mods.forEach(mod -> loader.modIds.add(mod.id()));
        print("side " + args[0] + ", game folder " + loader.getGameDir() + ", mods " + loader.modIds);

        // Every mod's entrypoints are created before any is initialized.
        List<ModInitializer> initializers = new ArrayList<>();
        for (FabricModJson mod : mods) {
            for (String entrypoint : mod.mainEntrypoints()) {
                initializers.add((ModInitializer) Class.forName(entrypoint, true, FabricGame.class.getClassLoader()).getDeclaredConstructor().newInstance());
            }
        }
        for (ModInitializer initializer : initializers) {
            initializer.onInitialize();
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (client) {
            // The client loads its resources (languages, renderers), then reports that it started.
            I18n.setLanguage(loadLanguage(loader.modIds));
            BuiltInRegistries.field_41181.keySet().forEach(id -> {
                BlockEntityRendererProvider<?> provider = BlockEntityRendererRegistry.get(BuiltInRegistries.field_41181.m_6612_(id).orElseThrow());
                if (provider != null) {
                    print("block entity renderer " + id + ": " + provider.create(new BlockEntityRendererProvider.Context()).getClass().getName());
                }
            });
            // The game asks each entity's renderer through EntityRenderer.
            EntityRenderer<Player> playerRenderer = new PlayerRenderer(new EntityRendererProvider.Context());
            print("player renderer: texture " + playerRenderer.method_3931(new Player(new Level(Level.f_46428_, true), PLAYER)));
            ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(minecraft);
            print("client started");
        }

        MinecraftServer server = new MinecraftServer();
        server.setPlayerList(new PlayerList(server));
        if (dataPack != null) {
            List<PreparableReloadListener> listeners = new ArrayList<>();
            listeners.add(new TagManager());
            ResourceManagerHelper.get(PackType.field_14190).getListeners().forEach(listener -> {
                listeners.add(listener);
                print("reload listener " + listener.getFabricId());
            });
            SimpleReloadInstance.of(new MultiPackResourceManager(List.of(dataPack)), listeners, Runnable::run, Runnable::run).join();
            print("data pack " + dataPack + " loaded");
        }
        ServerLevel level = new ServerLevel(server, Level.f_46428_);
        ServerWorldEvents.LOAD.invoker().onWorldLoad(server, level);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        print("server started");

        ServerPlayer player = new ServerPlayer(server, level, PLAYER);
        Connection connection = new Connection();
        connection.serverEnd = packet -> {
            if (packet instanceof Connection.CustomPayload payload) {
                ServerPlayNetworking.receive(server, player, payload.channel(), payload.data());
            }
        };
        Level clientLevel = null;
        if (client) {
            clientLevel = new Level(Level.f_46428_, true);
            Player clientPlayer = new Player(clientLevel, PLAYER);
            minecraft.f_91073_ = minecraft.field_1687 = clientLevel;
            minecraft.f_91074_ = minecraft.field_1724 = clientPlayer;
            connection.clientEnd = packet -> receiveOnClient(minecraft, packet);
            ClientPlayNetworking.connection = connection;
        }
        server.m_6846_().placeNewPlayer(connection, player);
        print("player " + PLAYER.getName() + " logged in");

        if (use != null) {
            useBlock(use, level, clientLevel, player, minecraft);
        }

        printRegistered(client);
        connection.sent.forEach(packet -> {
            if (packet instanceof Connection.CustomPayload payload) {
                byte[] bytes = new byte[payload.data().readableBytes()];
                payload.data().copy().readBytes(bytes);
                print("sent to " + PLAYER.getName() + " on " + payload.channel() + ": " + bytes.length + " bytes " + HexFormat.of().formatHex(bytes));
            }
        });

        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        print("server stopped");
    }

    /** Every en_us.json of the mods' assets, later files over earlier ones. */
    private static Map<String, String> loadLanguage(Iterable<String> modIds) throws IOException {
        Map<String, String> language = new HashMap<>();
        for (String id : modIds) {
            for (URL url : Collections.list(FabricGame.class.getClassLoader().getResources("assets/" + id + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        language.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        }
        return language;
    }

    /** The client's end of the connection: mod channels to their receivers, menus to their screens. */
    private static void receiveOnClient(Minecraft minecraft, Object packet) {
        if (packet instanceof Connection.CustomPayload payload) {
            ClientPlayNetworking.receive(minecraft, payload.channel(), payload.data());
        } else if (packet instanceof Connection.OpenScreen open && open.type() instanceof ExtendedScreenHandlerType<?> type) {
            Player player = minecraft.f_91074_;
            AbstractContainerMenu menu = type.create(open.containerId(), player.m_150109_(), open.data());
            player.f_36096_ = menu;
            @SuppressWarnings({ "rawtypes", "unchecked" })
            MenuScreens.ScreenConstructor constructor = MenuScreens.m_96199_((MenuType) type);
            if (constructor != null) {
                minecraft.m_91152_(constructor.create(menu, player.m_150109_(), open.title()));
            }
        }
    }

    /**
     * The player places the block in front of them and uses it, as a right click does; the client's
     * level gets the block and its block entity's update tag, as the chunk sent to it would carry.
     */
    private static void useBlock(ResourceLocation id, ServerLevel level, Level clientLevel, ServerPlayer player, Minecraft minecraft) {
        Block block = BuiltInRegistries.f_256975_.m_6612_(id).orElseThrow(() -> new IllegalArgumentException("No block " + id));
        BlockPos pos = new BlockPos(0, 64, 1);
        BlockState state = block.m_49966_();
        level.m_7731_(pos, state, 3);
        if (clientLevel != null) {
            clientLevel.m_7731_(pos, state, 3);
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity != null && clientLevel.m_7702_(pos) != null) {
                clientLevel.m_7702_(pos).m_142466_(blockEntity.m_5995_());
            }
        }
        block.m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 64.5, 1), Direction.NORTH, pos, false));
        print(PLAYER.getName() + " used " + id + ": server menu " + describe(player.f_36096_)
                + (clientLevel == null ? "" : ", client menu " + describe(minecraft.f_91074_.f_36096_) + ", screen "
                        + (minecraft.f_91080_ == null ? "none" : minecraft.f_91080_.getClass().getName() + " \"" + minecraft.f_91080_.getTitle().getString() + "\"")));
    }

    private static String describe(AbstractContainerMenu menu) {
        return menu == null ? "none" : menu.getClass().getName() + " (" + menu.f_38839_.size() + " slots)";
    }

    /** What the mods added to the game: registry entries outside the "minecraft" namespace, tabs, screens. */
    private static void printRegistered(boolean client) {
        printRegistry("block", BuiltInRegistries.f_256975_);
        printRegistry("item", BuiltInRegistries.f_257033_);
        printRegistry("fluid", BuiltInRegistries.f_257020_);
        printRegistry("block_entity_type", BuiltInRegistries.field_41181);
        printRegistry("menu", BuiltInRegistries.field_41187);
        printRegistry("configured_feature", BuiltInRegistries.field_41144);
        printRegistry("placed_feature", BuiltInRegistries.field_41148);
        for (CreativeModeTab tab : CreativeModeTab.TABS) {
            List<String> items = new ArrayList<>();
            for (ItemStack stack : tab.getDisplayItems(new FeatureFlagSet(), true)) {
                items.add(String.valueOf(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())));
            }
            print("creative tab " + tab.getId() + " \"" + tab.getTitle().getString() + "\" " + items);
        }
        if (client) {
            BuiltInRegistries.field_41187.keySet().forEach(id -> {
                MenuType<?> type = BuiltInRegistries.field_41187.m_6612_(id).orElseThrow();
                if (MenuScreens.m_96199_((MenuType) type) != null) {
                    print("screen for menu " + id);
                }
            });
        }
    }

    private static <T> void printRegistry(String name, Registry<T> registry) {
        registry.keySet().stream().filter(id -> !id.m_135827_().equals("minecraft")).forEach(id -> print(name + " " + id));
        registry.getTags().forEach(tag -> print(name + " tag " + tag.key().location() + " "
                + tag.m_203614_().map(holder -> String.valueOf(registry.m_7981_(holder.m_203334_()))).toList()));
    }

    private static void print(String line) {
        System.out.println("[host] " + line);
    }

}
