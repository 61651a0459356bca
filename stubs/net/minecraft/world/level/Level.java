// Stand-in for Minecraft's Level: holds block states (air where none was set), block entities and entities, and ticks the block entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor {

    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(
            ResourceKey.<Level>m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    private static final Map<ResourceKey<Level>, DimensionType> DIMENSION_TYPES = new ConcurrentHashMap<>();

    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    /** Weather and time, set by whoever runs the level. */
    public boolean raining;
    public boolean thundering;
    public long dayTime;
    /** Game ticks since the level began; tick() advances it. */
    public long gameTime;

    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    /** isClientSide */
    public boolean m_5776_() {
        return clientSide;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** dimensionType */
    public DimensionType m_6042_() {
        return DIMENSION_TYPES.computeIfAbsent(dimension, d -> new DimensionType());
    }

    /** getServer: null except on a server level */
    public MinecraftServer m_7654_() {
        return null;
    }

    /** players */
    public List<? extends Player> m_6907_() {
        return players;
    }

    /** isRaining */
    public boolean m_46471_() {
        return raining;
    }

    /** isThundering */
    public boolean m_46470_() {
        return thundering;
    }

    /** isRainingAt: the stand-in has no sky or biomes, so it rains everywhere when it rains */
    public boolean m_46758_(BlockPos pos) {
        return raining;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** getTimeOfDay: the part of the day that has passed, 0 to 1 */
    public float m_46490_(float partialTick) {
        return (dayTime % 24000L) / 24000F;
    }

    /** getMoonBrightness: 1 at full moon (phase 0), 0 at new moon (phase 4) */
    public float m_46940_() {
        int phase = (int) (dayTime / 24000L % 8L);
        return Math.abs(4 - phase) / 4F;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** getBlockEntity, under its intermediary name */
    public BlockEntity method_8321(BlockPos pos) {
        return m_7702_(pos);
    }

    /**
     * setBlock: the old state's onRemove runs; a block entity stays only while the block stays, and
     * an EntityBlock gets a new one. False when the state is already there.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state == Blocks.f_50016_.m_49966_()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        old.m_60753_(this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (be != null) {
                be.m_7651_();
            }
            if (state.m_60734_() instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null) {
                m_151523_(be);
            }
        } else if (be != null) {
            be.m_155250_(state);
        }
        return true;
    }

    /** setBlockEntity: at the block entity's own position */
    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        blockEntities.put(be.m_58899_(), be);
    }

    /** destroyBlock: replaces the block by air, dropping its items on a server level when asked */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (drop && this instanceof ServerLevel server) {
            LootContext.Builder loot = new LootContext.Builder(server)
                    .m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                    .m_78984_(LootContextParams.f_81462_, m_7702_(pos));
            for (ItemStack stack : state.m_60724_(loot)) {
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
            }
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        if (entity instanceof Player player) {
            players.add(player);
        }
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** One game tick: the game time advances, then the block entities tick. */
    public void tick() {
        gameTime++;
        tickBlockEntities();
    }

    /** Ticks each block entity whose block gives a ticker. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void tickBlockEntities() {
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = be.m_58900_();
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntityTicker ticker = eb.m_142354_(this, state, be.m_58903_());
                if (ticker != null) {
                    ticker.m_155252_(this, be.m_58899_(), state, be);
                }
            }
        }
    }

    /** blockEntityChanged: the stand-in has no chunks to mark for saving */
    public void m_151543_(BlockPos pos) {
    }

    /** onBlockStateChange: nothing listens in the stand-in */
    public void m_6550_(BlockPos pos, BlockState old, BlockState now) {
    }

    /** sendBlockUpdated: there are no clients to send to */
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
    }

    /** setBlocksDirty: there is no renderer */
    public void m_6559_(BlockPos pos, BlockState old, BlockState now) {
    }

    /** playLocalSound: there is no sound output */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }
}
