package com.ixnotec.vlibmc.data.jobs;

import com.ixnotec.vlib.util.local.ILocalizer;
import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.mod.IModUtil;
import com.ixnotec.vlibmc.mod.base.ICreativeTab;
import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.container.fluid.IFluidContainerUtil;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * What a mod loader hands the library, for the tests: its side and loader id and the loaded mods,
 * a network that keeps what is sent to clients and delivers it to a client, fluid stacks, and the
 * server events. The test mixins hand these to VLibMC's and VLibMCServer's getters.
 */
public class LoaderParts implements IModUtil, INetworkHandler, IFluidContainerUtil {

    public static final LoaderParts INSTANCE = new LoaderParts();
    public static final ServerEvents SERVER_EVENTS = new ServerEvents();

    public Side side = Side.SERVER;
    public final List<Sent> sentToClients = new ArrayList<>();
    private final Map<Class<?>, Function1a<FriendlyByteBuf, ? extends VLPacket>> decoders = new HashMap<>();
    private final Map<Class<?>, Action2a<VLPacket, Provider<IContext>>> handlers = new HashMap<>();

    public record Sent(ServerPlayer player, VLPacket packet, ByteBuf bytes) {
    }

    @Override
    public String getModLoaderID() {
        return "fabric";
    }

    @Override
    public Side getSide() {
        return this.side;
    }

    @Override
    public boolean isModLoaded(String modid) {
        return Set.of("valkyrielib", "testmod").contains(modid);
    }

    @Override
    public Path getGameDirectory() {
        return null;
    }

    @Override
    public Path getConfigDirectory() {
        return null;
    }

    @Override
    public ILocalizer getLocalizer() {
        return null;
    }

    @Override
    public INetworkHandler createNetworkHandler(VLID channel) {
        return this;
    }

    @Override
    public <T extends ICreativeTab> T createCreativeTab(VLID id, Component title, Provider<ItemStack> iconProvider) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <P extends VLPacket> void registerPacket(Class<P> clazz, Action2a<P, FriendlyByteBuf> encoder, Function1a<FriendlyByteBuf, P> decoder, Action2a<P, Provider<IContext>> handler) {
        this.decoders.put(clazz, decoder);
        this.handlers.put(clazz, (Action2a<VLPacket, Provider<IContext>>) handler);
    }

    @Override
    public <P extends VLPacket> void sendToClient(ServerPlayer player, P packet) {
        ByteBuf bytes = Unpooled.buffer();
        packet.toBytes(new FriendlyByteBuf(bytes));
        this.sentToClients.add(new Sent(player, packet, bytes));
    }

    @Override
    public <P extends VLPacket> void sendToAllClients(P packet) {
        this.sendToClient(null, packet);
    }

    @Override
    public <P extends VLPacket> void sendToServer(P packet) {
        throw new UnsupportedOperationException();
    }

    /**
     * A client receives the packet: it is decoded, the network buffer is released, and the
     * packet's handler queues its work, which runs on the client's side afterwards.
     */
    public void deliver(Sent sent) {
        VLPacket packet = this.decoders.get(sent.packet().getClass()).execute(new FriendlyByteBuf(sent.bytes()));
        sent.bytes().release();
        List<Runnable> queued = new ArrayList<>();
        this.handlers.get(sent.packet().getClass()).execute(packet, () -> new IContext() {
            @Override
            public void queueWork(Runnable task) {
                queued.add(task);
            }

            @Override
            public ServerPlayer getSender() {
                return null;
            }

            @Override
            public Side getOriginSide() {
                return Side.SERVER;
            }

            @Override
            public Level getLevel() {
                return null;
            }
        });
        Side was = this.side;
        this.side = Side.CLIENT;
        queued.forEach(Runnable::run);
        this.side = was;
    }

    @Override
    public IFluidStack createFluidStack(Fluid fluid, int amount) {
        return new FluidStack(fluid, amount, null);
    }

    @Override
    public IFluidStack createFluidStack(Fluid fluid, int amount, CompoundTag fluidTag) {
        return new FluidStack(fluid, amount, fluidTag);
    }

    /**
     * Reads what IFluidContainerUtil.writeToPacket writes.
     */
    @Override
    public IFluidStack readFromPacket(FriendlyByteBuf packet) {
        if (!packet.readBoolean()) return this.getEmptyStack();
        Fluid fluid = BuiltInRegistries.f_257020_.m_6612_(new ResourceLocation(packet.m_130277_())).orElse(Fluids.f_76191_);
        return new FluidStack(fluid, packet.m_130242_(), packet.m_130260_());
    }

    @Override
    public IFluidStack getEmptyStack() {
        return new FluidStack(Fluids.f_76191_, 0, null);
    }

    public static class FluidStack implements IFluidStack {

        private final Fluid fluid;
        private final int amount;
        private CompoundTag tag;

        public FluidStack(Fluid fluid, int amount, CompoundTag tag) {
            this.fluid = fluid;
            this.amount = amount;
            this.tag = tag;
        }

        @Override
        public void setTag(CompoundTag fluidTag) {
            this.tag = fluidTag;
        }

        @Override
        public Fluid getFluid() {
            return this.fluid;
        }

        @Override
        public int getAmount() {
            return this.amount;
        }

        @Override
        public CompoundTag getTag() {
            return this.tag;
        }

        @Override
        public boolean isEmpty() {
            return this.fluid == Fluids.f_76191_ || this.amount <= 0;
        }

        @Override
        public boolean isFluidEqual(IFluidStack other) {
            return this.fluid == other.getFluid() && this.isFluidTagEqual(other);
        }

        @Override
        public boolean isFluidTagEqual(IFluidStack other) {
            return Objects.equals(this.tag, other.getTag());
        }

        @Override
        public IFluidStack copyStack() {
            return new FluidStack(this.fluid, this.amount, this.tag == null ? null : this.tag.m_6426_());
        }
    }

    public static class ServerEvents extends BaseServerEventRegistry {

        public void serverStarted() {
            this.executeServerStartedEvent(new ServerStartedData());
        }

        public void playerLoggedIn(ServerPlayer player) {
            this.executePlayerLoggedInEvent(new PlayerLoggedInData(player));
        }
    }
}
