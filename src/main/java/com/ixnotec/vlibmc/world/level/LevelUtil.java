package com.ixnotec.vlibmc.world.level;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlib.util.math.MathUtil;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_47;

/**
 * Utility methods for Levels
 */
public class LevelUtil {

    /**
     * @param level        The level to check
     * @param partialTicks Partial ticks of time
     * @return Percentage of sun brightness
     */
    public static float getSunBrightness(class_1937 level, float partialTicks) {
        // Angles past π are folded back, so the brightness curve is the same on both halves of the
        // day.
        float celestialAngleRadians = level.method_8442(partialTicks);
        if (celestialAngleRadians > Math.PI) {
            celestialAngleRadians = (float) (2 * Math.PI - celestialAngleRadians);
        }
        int lowLightCount = 0; // cloudLigthDropoff
        // With lowLightCount at 0, this gives multiplier 1.5 and displacement 1.2. At angle 0,
        // 1.5·cos 0 = 1.5, which is clamped to 1. At π, 1.5·cos(150°) ≈ -1.3, which is clamped to
        // 0.
        float multiplier = 1.5F - lowLightCount * 0.122F;
        float displacement = 1.2F + lowLightCount * 0.08F;
        return (float) MathUtil.clamp(multiplier * Math.cos(celestialAngleRadians / displacement), 0.0, 1.0);
    }

    /**
     * @param level The level to check
     * @return The percentage of the moon brightness
     */
    public static float getMoonBrightness(class_1937 level) {
        return level.method_30272();
    }

    /**
     * Searches the level for the closest block that is at minimum TRANSLUCENT
     * 
     * @param level      The level to loop in
     * @param startPos   The BlockPos to start checking from
     * @param direction  The direction to test
     * @param maxRange   The max return range
     * @return The last viewable position found, or the start position
     */
    public static class_2338 searchViewable(@NotNull class_4538 level, @NotNull class_2338 startPos,
            @NotNull class_2350 direction, int maxRange) {
        class_2338 last = startPos;
        for (int r = 0; r < maxRange; r++) {
            class_2338 p = startPos.method_10079(direction, r + 1);
            class_2680 bs = level.method_8320(p);
            if (!bs.method_26215()) {
                if (bs.method_26193(level, p) >= 15 && !bs.method_26207().method_15797()) {
                    return last;
                }
                last = p;
            }
        }
        return last;
    }

    /**
     * Gets the state the block of the stack would be placed with
     * 
     * @param stack  The stack holding the block
     * @param pos    The position to place at
     * @param player The placing player
     * @param hand   The hand holding the stack
     * @return The state for placement
     */
    @Nullable
    public static class_2680 getStateForPlacement(class_1799 stack, class_2338 pos, class_1657 player, class_1268 hand) {
        // The placement context is built from a fixed hit vector and face at pos. Block rules that
        // depend on where the click landed therefore always see the same values. This can return
        // null.
        return class_2248.method_9503(stack.method_7909()).method_9605(new class_1750(new class_1838(player, hand,
                new class_3965(class_243.field_1353, class_2350.field_11036, pos, false))));
    }

    /**
     * Cached, because values() builds a new array on every call.
     */
    private static class_2350[] ALL_DIRECTIONS = class_2350.values();

    /**
     * Updates the {@link class_2680} against its neighbours in all directions
     * 
     * @param level The level the block is in
     * @param state The state to update
     * @param pos   The position of the block
     * @return The updated state
     */
    public static class_2680 updateBlockPostPlacement(class_1937 level, class_2680 state, class_2338 pos) {
        return updateBlockPostPlacement(level, state, pos, ALL_DIRECTIONS);
    }

    public static class_2680 updateBlockPostPlacement(class_1937 level, class_2680 state, class_2338 pos,
            class_2350... directions) {

        // Each direction's update feeds into the next, so the order of directions can change the
        // result.
        class_2680 ret = state;
        for (class_2350 from : directions) {
            ret = ret.method_26191(from, level.method_8320(pos.method_10093(from)), level, pos, pos.method_10093(from));
        }

        return ret;
    }

    // GENERIC BLOCK MANIPULATION

    /**
     * Breaks a block, optionally dropping it.
     * 
     * @param level        The World the block is in
     * @param pos          The BlockPos of the block being harvested
     * @param state        The BlockState that is being harvested
     * @param playerEntity The PlayerEntity that is harvesting the block
     * @param dropBlock    If the block should be dropped
     */
    public static void harvestBlock(class_1937 level, class_2338 pos, class_2680 state, class_1657 playerEntity,
            boolean dropBlock) {
        // This hook runs while the block is still in place, before it is removed.
        state.method_26204().method_9576(level, pos, state, playerEntity); // Playerwillharvest
        level.method_22352(pos, dropBlock);
    }

    /**
     * Breaks a block, performs the drops and adds the items to the players
     * inventory or throws them at them.
     * 
     * @param level        The World the block is in
     * @param pos          The BlockPos of the block being harvested
     * @param state        The BlockState that is being harvested
     * @param tool         The ItemStack of the tool harvesting the block
     * @param playerEntity The PlayerEntity that is harvesting the block
     */
    public static void harvestBlockAndPickup(class_1937 level, class_2338 pos, class_2680 state, class_1799 tool,
            class_1657 playerEntity) {
        // The cast needs a server level. The loot context is built before removal, so the block
        // entity at pos is still there to be read.
        class_47.class_48 lc = (new class_47.class_48((class_3218) level)).method_312(class_181.field_24424, class_243.method_24953(pos))
                .method_312(class_181.field_1229, tool).method_306(class_181.field_1228, level.method_8321(pos));
        state.method_26204().method_9576(level, pos, state, playerEntity); // Playerwillharvest
        List<class_1799> stackList = state.method_26189(lc);

        stackList.forEach((is) -> {
            // Drops that do not fit in the player's inventory are spawned as item entities.
            if (!playerEntity.method_31548().method_7394(is)) {
                class_1542 ie;
                // Item entities spawn at the player when both share a dimension type (compared by
                // reference). Otherwise they spawn at the block.
                if (playerEntity.field_6002.method_8597() == level.method_8597()) {
                    ie = new class_1542(level, playerEntity.method_19538().field_1352, playerEntity.method_19538().field_1351, playerEntity.method_19538().field_1350, is);
                } else {
                    ie = new class_1542(level, (double) pos.method_10263(), (double) pos.method_10264(), (double) pos.method_10260(), is);
                }

                ie.method_5753();
                level.method_8649(ie);
            }
        });
        // Drops were already handled above, so the block is removed without dropping more.
        level.method_22352(pos, false);
    }

    /**
     * Harvests a block and returns the list of items it would drop instead of
     * removing it from the world
     * 
     * @param level World the block is in
     * @param pos   Position of the block harvested
     * @param state BlockState that is being harvested
     * @param tool  ItemStack used to harvest the block
     * @return Returns an empty list if the state is air and the list of drops
     *         otherwise
     */
    public static List<class_1799> harvestBlock(class_3218 level, class_2338 pos, class_2680 state,
            class_1799 tool) {
        // Air yields no drops, and nothing in the world is touched.
        if (state.method_26215()) {
            return Collections.emptyList();
        }
        class_47.class_48 lc = (new class_47.class_48(level)).method_312(class_181.field_24424, class_243.method_24953(pos))
                .method_312(class_181.field_1229, tool).method_306(class_181.field_1228, level.method_8321(pos));
        List<class_1799> drops = state.method_26189(lc);
        state.method_26204().method_9585(level, pos, state); // spawnAfterBreak
        state.method_26197(level, pos, state, false);
        return drops;
    }

    // Place blocks simply into the world

    /**
     * Sets a block into the world at the provided position. This also marks the
     * block entity as changed if there is one.
     * 
     * @param level Level to set the blockstate in
     * @param pos   The position to set the block to
     * @param state The blockstate to set the block to
     * @return If the block was able to be set
     */
    public static boolean placeBlock(class_1937 level, class_2338 pos, class_2680 state) {
        // Flag 3 notifies neighbours and sends the change to clients.
        if (level.method_8652(pos, state, 3)) {
            class_2586 te = level.method_8321(pos);
            if (te != null)
                te.method_5431();
            return true;
        }
        return false;
    }

    /**
     * Places a block instance into the world
     * 
     * @param level World to place into
     * @param pos   Position to place at
     * @param stack The ItemStack to place
     * @return If the block can be placed
     */
    public static boolean placeBlock(class_1937 level, class_2338 pos, class_1799 stack) {
        class_2248 blk = class_2248.method_9503(stack.method_7909());
        // These two blocks count as nothing to place, and nothing is attempted.
        if (blk == class_2246.field_10124 || blk == class_2246.field_10543) {
            return false;
        }
        class_2680 bs = blk.method_9564();
        // Returns true once the state is set, even if another block ended up at pos. The tag, item
        // data and block entity steps run only when the same block is there.
        if (placeBlock(level, pos, bs)) {
            class_2680 bs2 = level.method_8320(pos);
            class_2248 blk2 = bs2.method_26204();
            if (blk2 == blk) {
                bs2 = updateBlockStateFromTag(pos, level, stack, bs2);
                class_1747.method_7714(level, (class_1657) null, pos, stack);
                blk2.method_9567(level, pos, bs2, null, stack);
                class_2586 te = level.method_8321(pos);
                if (te != null) {
                    te.method_10996();
                    te.method_5431();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the properties in the stack's BlockStateTag to the placed state
     * 
     * @param pos     Position of the block
     * @param worldIn Level the block is in
     * @param stack   The stack the block was placed from
     * @param state   The placed state
     * @return The updated state
     */
    private static class_2680 updateBlockStateFromTag(class_2338 pos, class_1937 worldIn, class_1799 stack, class_2680 state) {
        class_2680 blockstate = state;
        // Only properties the block declares are applied. Unknown names are skipped, and values
        // that do not parse leave the property as it was.
        class_2487 compoundnbt = stack.method_7969();
        if (compoundnbt != null) {
            class_2487 nbt = compoundnbt.method_10562("BlockStateTag");
            class_2689<class_2248, class_2680> statecontainer = state.method_26204().method_9595();

            for (String s : nbt.method_10541()) {
                class_2769<?> property = statecontainer.method_11663(s);
                if (property != null) {
                    String s1 = nbt.method_10580(s).method_10714();
                    blockstate = updateState(blockstate, property, s1);
                }
            }
        }

        // Reference comparison: the state is written again (flag 2, clients only) only when a tag
        // property changed it.
        if (blockstate != state) {
            worldIn.method_8652(pos, blockstate, 2);
        }

        return blockstate;
    }

    private static <T extends Comparable<T>> class_2680 updateState(class_2680 state, class_2769<T> prop, String value) {
        return prop.method_11900(value).map((val) -> {
            return state.method_11657(prop, val);
        }).orElse(state);
    }

    // MISC UTILS

    /**
     * Synchronize level data on all clients
     * 
     * @param level The level the block is in
     * @param pos   The position of the block
     * @param state The state of the block
     */
    public static void syncData(class_1937 level, class_2338 pos, class_2680 state) {
        level.method_8524(pos);
        // Old and new state are passed as the same value, so clients are refreshed without any
        // state change.
        level.method_16109(pos, state, state);
        level.method_8413(pos, state, state, 2);
        level.method_19282(pos, state, state);
    }

}
