// Stand-in for Minecraft's ServerLevel: a level run by a server; the block entities it is told changed send their update packets to its players at the end of each tick, as the game sends a chunk's changes.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {

    private final MinecraftServer server;
    private final Set<BlockPos> changed = new LinkedHashSet<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** sendBlockUpdated: the position's changes go to the players at the end of the tick */
    @Override
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
        changed.add(pos);
    }

    /** One game tick, then each changed block entity's update packet (if it gives one) goes to every player in the level. */
    @Override
    public void tick() {
        super.tick();
        List<BlockPos> positions = List.copyOf(changed);
        changed.clear();
        for (BlockPos pos : positions) {
            BlockEntity be = m_7702_(pos);
            Packet<?> packet = be == null ? null : be.m_58483_();
            for (Player player : packet == null ? List.<Player>of() : m_6907_()) {
                if (player instanceof ServerPlayer serverPlayer && serverPlayer.connection != null) {
                    serverPlayer.connection.send(packet);
                }
            }
        }
    }
}
