package com.ixnotec.vlibforge.testmod;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibforge.mod.ForgeMod;
import com.ixnotec.vlibforge.network.ForgeNetworkHandler;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.VLibMCServer;
import com.ixnotec.vlibmc.data.jobs.GrindingRegistry;
import com.ixnotec.vlibmc.data.jobs.GrindingSerializer;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.mod.base.IFinalInit;
import com.ixnotec.vlibmc.util.player.ChatUtil;
import com.ixnotec.vlibmc.util.side.Side;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.common.Mod;

/**
 * A small calling mod for the Forge host-launcher tests (its mods.toml is among the test
 * resources): a recipe type loaded from data packs, a final-init stage, a packet of its own that the
 * server sends to a player who logs in and the client answers, no-spam chat lines sent to that
 * player, and what it sees of the library,
 * printed on lines beginning with "[testmod]".
 */
@Mod("testmod")
public class TestForgeMod extends ForgeMod {

    static GrindingRegistry grinding;
    static INetworkHandler network;

    public TestForgeMod() {
        super("testmod");
    }

    @Override
    protected void setupMod() {
        network = getNetworkHandler();
        network.registerPacket(PingPacket.class, PingPacket::new);
        addCommonAssets((cfg, reg) -> {
            grinding = new GrindingRegistry("grinding");
            reg.regDeserializer(new GrindingSerializer(grinding));
        });
        getStageContainer().add((IFinalInit) (side, cfg) -> System.out.println("[testmod] final init " + side));
        VLibMCServer.getServerEventRegistry().registerServerStarted(data -> {
            System.out.println("[testmod] grinding recipes " + grinding.recipes.keySet());
            System.out.println("[testmod] packets " + packetIds());
        });
        VLibMCServer.getServerEventRegistry().registerPlayerLoggedIn(data -> network.sendToClient(data.getPlayer(), new PingPacket("ping")));
        // No-spam lines sent at login, with a message between: the second lines replace the first.
        VLibMCServer.getServerEventRegistry().registerPlayerLoggedIn(data -> {
            ChatUtil.noSpamServer(data.getPlayer(), List.of(Component.m_237113_("Tank: 500 mB"), Component.m_237113_("Heater on")));
            Minecraft.m_91087_().f_91065_.m_93076_().m_93785_(Component.m_237113_("hello"));
            ChatUtil.noSpamServer(data.getPlayer(), List.of(Component.m_237113_("Tank: 750 mB")));
        });
        VLibMCServer.getServerEventRegistry().registerServerStopped(data -> System.out.println("[testmod] chat " + Minecraft.m_91087_().f_91065_.m_93076_().getMessages()));
    }

    /** The packet classes the library's network handler registered, by their simple names, with their ids. */
    private static Map<String, Integer> packetIds() {
        try {
            Field classToId = ForgeNetworkHandler.class.getDeclaredField("classToId");
            classToId.setAccessible(true);
            Map<String, Integer> ids = new TreeMap<>();
            ((Map<Class<?>, Integer>) classToId.get(VLibMC.getNetworkHandler())).forEach((c, id) -> ids.put(c.getSimpleName(), id));
            return ids;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A line of text; the client answers "ping" from the server with "pong". */
    public static class PingPacket extends VLPacket {

        private final String text;

        public PingPacket(String text) {
            this.text = text;
        }

        public PingPacket(FriendlyByteBuf buf) {
            this.text = buf.m_130277_();
        }

        @Override
        public void toBytes(FriendlyByteBuf buf) {
            buf.m_130070_(text);
        }

        @Override
        public void handle(Provider<IContext> contextProvider) {
            IContext context = contextProvider.request();
            context.queueWork(() -> {
                String where = (context.getLevel().m_5776_() ? "client" : "server") + " level";
                if (context.getOriginSide() == Side.SERVER) {
                    System.out.println("[testmod] client got " + text + " in the " + where);
                    network.sendToServer(new PingPacket("pong"));
                } else {
                    System.out.println("[testmod] server got " + text + " from " + context.getSender().m_36316_().getName() + " in the " + where);
                }
            });
        }
    }

}
