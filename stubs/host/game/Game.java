// Stands in for the game a mod loader starts, the part the host launchers share: the client's resources, the data packs through the mods' reload listeners, the server's start, a player's login over a Connection, a block used, and what the mods registered and were sent.
package host.game;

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
import java.util.concurrent.Callable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
 * Run by a launcher's game part, through the transforming loader, once its mods are loaded. Prints
 * its steps and results on standard output, each line beginning with "[host]"; the game folder is
 * the working folder.
 */
public final class Game {

    /** The player who logs in. */
    public static final GameProfile PLAYER = new GameProfile(UUID.nameUUIDFromBytes("Tester".getBytes(StandardCharsets.UTF_8)), "Tester");

    /** What the mod loader does at the game's steps. */
    public interface Loader {

        /** On the client, once its resources are loaded: the client has started. */
        void clientStarted(Minecraft minecraft);

        /** The mods' reload listeners, which run after the tags when the server loads its data packs. */
        List<PreparableReloadListener> reloadListeners();

        /** The server's level has loaded and the server has started. */
        void serverStarted(MinecraftServer server, ServerLevel level);

        /** The client has joined its server over the connection. */
        void clientJoined(Connection connection);

        /** The player has been placed on the server. */
        void playerLoggedIn(ServerPlayer player);

        /** A packet on a mod channel from the player's client. */
        void receiveOnServer(MinecraftServer server, ServerPlayer player, Connection.CustomPayload payload);

        /** A packet on a mod channel from the server. */
        void receiveOnClient(Minecraft minecraft, Connection.CustomPayload payload);

        /** The renderer provider of a block-entity type, null for none. */
        BlockEntityRendererProvider<?> blockEntityRenderer(BlockEntityType<?> type);

        void serverStopped(MinecraftServer server);
    }

    /** Run on the client once the player is in the world with the server's data, as JEI starts there; null for none. */
    public static Callable<?> inWorld;

    private Game() {
    }

    /** args: client|server [data-pack folder ...] [--use namespace:block] [--ticks count]; modIds: the mods loaded. */
    public static void run(String[] args, Iterable<String> modIds, Loader loader) throws Exception {
        boolean client = args[0].equals("client");
        List<Path> dataPacks = new ArrayList<>();
        ResourceLocation use = null;
        int ticks = 0;
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("--use")) {
                use = new ResourceLocation(args[++i]);
            } else if (args[i].equals("--ticks")) {
                ticks = Integer.parseInt(args[++i]);
            } else {
                dataPacks.add(Path.of(args[i]));
            }
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (client) {
            // The client loads its resources (languages, renderers), then reports that it started.
            I18n.setLanguage(loadLanguage(modIds));
            BuiltInRegistries.field_41181.keySet().forEach(id -> {
                BlockEntityRendererProvider<?> provider = loader.blockEntityRenderer(BuiltInRegistries.field_41181.m_6612_(id).orElseThrow());
                if (provider != null) {
                    print("block entity renderer " + id + ": " + provider.create(new BlockEntityRendererProvider.Context()).getClass().getName());
                }
            });
            loader.clientStarted(minecraft);
            print("client started");
        }

        MinecraftServer server = new MinecraftServer();
        server.setPlayerList(new PlayerList(server));
        if (!dataPacks.isEmpty()) {
            // The packs in the order given, each over the ones before it, as the game loads its packs.
            List<PreparableReloadListener> listeners = new ArrayList<>();
            listeners.add(new TagManager());
            listeners.addAll(loader.reloadListeners());
            SimpleReloadInstance.of(new MultiPackResourceManager(dataPacks), listeners, Runnable::run, Runnable::run).join();
            dataPacks.forEach(dataPack -> print("data pack " + dataPack + " loaded"));
        }
        ServerLevel level = new ServerLevel(server, Level.f_46428_);
        loader.serverStarted(server, level);
        print("server started");

        ServerPlayer player = new ServerPlayer(server, level, PLAYER);
        Connection connection = new Connection();
        connection.serverEnd = packet -> {
            if (packet instanceof Connection.CustomPayload payload) {
                loader.receiveOnServer(server, player, received(payload));
            }
        };
        ClientLevel clientLevel = null;
        if (client) {
            clientLevel = new ClientLevel(Level.f_46428_);
            LocalPlayer clientPlayer = new LocalPlayer(clientLevel, PLAYER);
            minecraft.f_91073_ = minecraft.field_1687 = clientLevel;
            minecraft.f_91074_ = minecraft.field_1724 = clientPlayer;
            connection.clientEnd = packet -> receiveOnClient(minecraft, loader, packet);
            minecraft.connection = connection;
            loader.clientJoined(connection);
        }
        server.m_6846_().placeNewPlayer(connection, player);
        loader.playerLoggedIn(player);
        print("player " + PLAYER.getName() + " logged in");
        if (client && inWorld != null) {
            inWorld.call();
        }

        if (use != null) {
            useBlock(use, level, clientLevel, player, minecraft);
        }
        // The game ticks: the server's level, then the client's.
        for (int i = 0; i < ticks; i++) {
            level.tick();
            if (clientLevel != null) {
                clientLevel.tick();
            }
        }
        if (ticks > 0) {
            print(ticks + " game ticks run");
        }

        printRegistered(client);
        connection.sent.forEach(packet -> {
            if (packet instanceof Connection.CustomPayload payload) {
                byte[] bytes = new byte[payload.data().readableBytes()];
                payload.data().copy().readBytes(bytes);
                print("sent to " + PLAYER.getName() + " on " + payload.channel() + ": " + bytes.length + " bytes " + HexFormat.of().formatHex(bytes));
            }
        });

        loader.serverStopped(server);
        print("server stopped");
    }

    /** Every en_us.json of the mods' assets, later files over earlier ones. */
    private static Map<String, String> loadLanguage(Iterable<String> modIds) throws IOException {
        Map<String, String> language = new HashMap<>();
        for (String id : modIds) {
            for (URL url : Collections.list(Game.class.getClassLoader().getResources("assets/" + id + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        language.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        }
        return language;
    }

    /** The client's end of the connection: mod channels to the loader, menus to their screens, block-entity data to the block entity. */
    private static void receiveOnClient(Minecraft minecraft, Loader loader, Object packet) {
        if (packet instanceof Connection.CustomPayload payload) {
            loader.receiveOnClient(minecraft, received(payload));
        } else if (packet instanceof Connection.OpenScreen open) {
            Player player = minecraft.f_91074_;
            AbstractContainerMenu menu = open.type().create(open.containerId(), player.m_150109_(), open.data());
            player.f_36096_ = menu;
            @SuppressWarnings({ "rawtypes", "unchecked" })
            MenuScreens.ScreenConstructor constructor = MenuScreens.m_96199_((MenuType) open.type());
            if (constructor != null) {
                minecraft.m_91152_(constructor.create(menu, player.m_150109_(), open.title()));
            }
        } else if (packet instanceof ClientboundBlockEntityDataPacket data) {
            // The block entity of the packet's type at its position loads its own copy of the data.
            BlockEntity blockEntity = minecraft.f_91073_.m_7702_(data.getPos());
            if (blockEntity != null && blockEntity.m_58903_() == data.getType() && data.getTag() != null) {
                blockEntity.m_142466_(data.getTag().m_6426_());
            }
        }
    }

    /** What the receiving end reads: its own copy of the bytes, as a network would deliver them. */
    private static Connection.CustomPayload received(Connection.CustomPayload payload) {
        return new Connection.CustomPayload(payload.channel(), new FriendlyByteBuf(payload.data().copy()));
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
                if (MenuScreens.m_96199_(type) != null) {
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

    /** One line of what the host did or found. */
    public static void print(String line) {
        System.out.println("[host] " + line);
    }

}
