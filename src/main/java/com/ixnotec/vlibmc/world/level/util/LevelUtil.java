/*
 * Static helpers over a level: weather and sky brightness queries, a directional search for a
 * position, and ways to place, update and break blocks. placeBlock writes a state and marks its
 * block entity changed. Its item-based overload then copies the item's block-state and
 * block-entity data onto the placed block. Breaking either lets the level drop items, puts drops
 * into a player's inventory, or returns them to the caller. Both loot-based paths compute drops
 * before removing the block.
 */
package com.ixnotec.vlibmc.world.level.util;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlib.util.math.MathUtil;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class LevelUtil {

    public static boolean isRaining(Level level) {
        return level.m_46471_();
    }

    public static boolean isRaining(Level level, BlockPos pos) {
        return level.m_46758_(pos);
    }

    public static boolean isThundering(Level level) {
        return level.m_46470_();
    }

    public static float getSunBrightness(Level level) {
        // Angles above pi are folded to 2*pi minus the angle, and with lowLightCount fixed at 0
        // the result is clamp(1.5*cos(angle/1.2), 0, 1): angle 0 gives 1.5, clamped to 1; pi/2
        // gives about 1.5*cos(1.309) = 0.39; pi gives a negative cosine and so 0.
        float celestialAngleRadians = level.m_46490_(1.0F);
        if (celestialAngleRadians > Math.PI) { //pi for radians
            celestialAngleRadians = (float) ((2*Math.PI) - celestialAngleRadians);
        }
        int lowLightCount = 0;
        float multiplier = (1.5f - (lowLightCount * 0.122f));
        float displacement = (1.2f + (lowLightCount * 0.080f));
        return (float) MathUtil.clamp(multiplier * Math.cos(celestialAngleRadians / displacement), 0, 1);
    }

    public static float getMoonBrightness(Level level) {
        return level.m_46940_();
    }

    /**
     * Walks from startPos in direction for up to maxRange steps, never testing startPos itself.
     * Air is stepped over without being recorded. Any other block is recorded if its light
     * emission is below 15 or its material passes m_76332_. The first block failing both tests
     * ends the walk and returns the last recorded position. With nothing recorded, or maxRange of
     * 0 or less, startPos comes back.
     */
    public static BlockPos searchViewable(@NotNull LevelReader level, @NotNull BlockPos startPos, @NotNull Direction direction, int maxRange) {
        var last = startPos;
        var p = startPos;
        for(int r = 0; r<maxRange ; r++) {
            p = p.m_121945_(direction);
            var bs = level.m_8055_(p);
            if(!bs.m_60795_()) {
                int lightEmission = bs.m_60739_(level, p);

                if (lightEmission < 15 || bs.m_60767_().m_76332_()) {
                    last = p;
                } else {
                    return last;
                }
            }
        }
        return last;
    }

    @Nullable
    public static BlockState getStateForPlacement(ItemStack stack, BlockPos pos, Player player, InteractionHand hand) {
        // Simulates a use on the top face of pos with a fixed hit vector, so placement logic
        // reading the click sees those fixed values.
        return Block.m_49814_(stack.m_41720_()).m_5573_(new BlockPlaceContext(
                new UseOnContext(
                        player,
                        hand,
                        new BlockHitResult(
                                Vec3.f_82478_,
                                Direction.UP,
                                pos,
                                false)
                )
        ));
    }

    private static Direction[] ALL_DIRECTIONS = Direction.values();
    public static BlockState updateBlockPostPlacement(Level level, BlockState state, BlockPos pos) {
        return updateBlockPostPlacement(level, state, pos, ALL_DIRECTIONS);
    }

    public static BlockState updateBlockPostPlacement(Level level, BlockState state, BlockPos pos, Direction... directions) {
        var ret = state;
        for(Direction from : directions) {
            // Each direction's update works on the previous result, so order matters; nothing is
            // written to the level, so the caller must set the returned state.
            ret = ret.m_60728_(from, level.m_8055_(pos.m_121945_(from)), level, pos, pos.m_121945_(from));
        }
        return ret;
    }

    public static void harvestBlock(Level level, BlockPos pos, BlockState state, Player playerEntity, boolean dropBlock) {
        // The block's hook runs while the state is still in the level; then dropBlock decides
        // whether the level spawns drops.
        state.m_60734_().m_5707_(level, pos, state, playerEntity);
        level.m_46961_(pos, dropBlock);
    }

    public static void harvestBlockAndPickup(Level level, BlockPos pos, BlockState state, ItemStack tool, Player playerEntity) {
        // Casts to ServerLevel, so this must run on the server side; the loot context uses the
        // block centre, the tool and any block entity.
        var lc = new LootContext.Builder((ServerLevel) level)
                .m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                .m_78972_(LootContextParams.f_81463_, tool)
                .m_78984_(LootContextParams.f_81462_, level.m_7702_(pos));

        state.m_60734_().m_5707_(level, pos, state, playerEntity); //TODO review for removal
        List<ItemStack> stackList = state.m_60724_(lc);
        stackList.forEach((is) -> {
            if (!playerEntity.m_150109_().m_36054_(is)) {
                ItemEntity ie;
                // Stacks that don't fit the inventory spawn at the player when both levels share a
                // dimension type, otherwise at the block's corner coordinates.
                if (playerEntity.f_19853_.m_6042_() == (level.m_6042_())) {
                    ie = new ItemEntity(level, playerEntity.m_20182_().f_82479_, playerEntity.m_20182_().f_82480_, playerEntity.m_20182_().f_82481_, is);
                } else {
                    ie = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), is);
                }
                ie.m_5825_();
                level.m_7967_(ie);
            }
        });
        level.m_46961_(pos, false);
    }

    public static List<ItemStack> harvestBlock(ServerLevel level, BlockPos pos, BlockState state, ItemStack tool) {
        if(state.m_60795_()) {
            return Collections.emptyList();
        }

        var lc = new LootContext.Builder(level)
                .m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                .m_78972_(LootContextParams.f_81463_, tool)
                .m_78984_(LootContextParams.f_81462_, level.m_7702_(pos));

        // Drops are computed first, while the block entity at pos still exists for the loot
        // context.
        List<ItemStack> drops = state.m_60724_(lc);
        state.m_60734_().m_6786_(level, pos, state);
        state.m_60753_(level, pos, state, false);
        level.m_46961_(pos, false); //this makes the air block
        return drops;
    }

    public static boolean placeBlock(Level level, BlockPos pos, BlockState state) {
        // Flag 3 combines the neighbour update and client sync flags; the block entity is then
        // marked changed so it gets saved.
        if(level.m_7731_(pos, state, 3)) {
            BlockEntity te = level.m_7702_(pos);
            if(te != null)
                te.m_6596_();
            return true;
        }
        return false;
    }

    public static boolean placeBlock(Level level, BlockPos pos, ItemStack stack) {
        Block blk = Block.m_49814_(stack.m_41720_());
        if (blk == Blocks.f_50016_ || blk == Blocks.f_50627_) return false;

        BlockState bs = blk.m_49966_();
        if (placeBlock(level, pos, bs)) {
            BlockState bs2 = level.m_8055_(pos);
            final Block blk2 = bs2.m_60734_();
            // Item data is applied only if the placed block is still there, yet true is returned
            // whenever the place succeeded.
            if (blk2 == blk) {
                bs2 = updateBlockStateFromTag(pos, level, stack, bs2);
                BlockItem.m_40582_(level, null, pos, stack);
                blk2.m_6402_(level, pos, bs2, null, stack);
                BlockEntity te = level.m_7702_(pos);
                if (te != null) {
                    te.m_6339_();
                    te.m_6596_();
                }
            }
            return true;
        }
        return false;
    }

    private static BlockState updateBlockStateFromTag(BlockPos pos, Level level, ItemStack stack, BlockState state) {
        BlockState blockstate = state;
        CompoundTag compoundnbt = stack.m_41783_();
        if (compoundnbt != null) {
            // A missing BlockStateTag gives an empty compound, so nothing changes.
            CompoundTag nbt = compoundnbt.m_128469_("BlockStateTag");
            StateDefinition<Block, BlockState> statecontainer = state.m_60734_().m_49965_();

            for(String s : nbt.m_128431_()) {
                Property<?> property = statecontainer.m_61081_(s);
                if (property != null) {

                    // Each tag is read in its string form; unknown names are skipped and
                    // unparsable values keep the state.
                    String s1 = nbt.m_128423_(s).m_7916_();

                    blockstate = updateState(blockstate, property, s1);
                }
            }
        }
        // States are shared instances, so a reference check detects a change; only then is the
        // level written, with flag 2 to sync clients.
        if (blockstate != state) level.m_7731_(pos, blockstate, 2);
        return blockstate;
    }

    private static <T extends Comparable<T>> BlockState updateState(BlockState state, Property<T> prop, String value) {
        return prop.m_6215_(value).map((val) -> {
            return state.m_61124_(prop, val);
        }).orElse(state);
    }

    // notifies the level, clients and neighbours of the block's current state
    public static void syncData(Level level, BlockPos pos, BlockState state) {
        level.m_151543_(pos);
        // Old and new state are the same, so these calls refresh and notify rather than change the
        // block.
        level.m_6550_(pos, state, state);
        level.m_7260_(pos, state, state,2);
        level.m_6559_(pos, state, state);
    }


}
