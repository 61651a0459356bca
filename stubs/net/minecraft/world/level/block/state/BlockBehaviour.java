// Stand-in for Minecraft's BlockBehaviour: the overridable behaviour that a block's states call, and the block's Properties.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {

    protected final BlockBehaviour.Properties properties;

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }

    /** updateShape: the state after a neighbour changed; unchanged by default */
    public BlockState m_7417_(BlockState state, Direction from, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    /** onRemove: called when the state at pos is replaced by newState */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
    }

    /** use: what a player's click on the block does; nothing by default */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** getDrops: the block's own item, nothing for a block without one */
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        ItemStack stack = new ItemStack(((Block) this).m_5456_());
        return stack.m_41619_() ? List.of() : List.of(stack);
    }

    public static class Properties {

        final Material material;
        boolean air;

        protected Properties(Material material) {
            this.material = material;
        }

        /** of */
        public static Properties m_60939_(Material material) {
            return new Properties(material);
        }

        /** of, with the map colour of a dye; the stand-in draws no maps, so the colour is not kept */
        public static Properties m_60941_(Material material, DyeColor color) {
            return new Properties(material);
        }

        /** of, with a map colour */
        public static Properties m_60944_(Material material, MaterialColor color) {
            return new Properties(material);
        }

        /** of, with a map colour for each state */
        public static Properties m_60947_(Material material, Function<BlockState, MaterialColor> color) {
            return new Properties(material);
        }

        /** Marks the block as air. */
        public Properties air() {
            this.air = true;
            return this;
        }
    }
}
