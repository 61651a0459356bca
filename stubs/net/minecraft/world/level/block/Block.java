// Stand-in for Minecraft's Block. A stand-in block lists its state properties when it is made, or adds them in m_7926_ as the game's blocks do.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {

    private final StateDefinition<Block, BlockState> stateDefinition;

    public Block(BlockBehaviour.Properties properties) {
        this(properties, new Property<?>[0]);
    }

    /** The default state has each property at its first value; a subclass adds its own in m_7926_. */
    public Block(BlockBehaviour.Properties properties, Property<?>... stateProperties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder.m_61104_(stateProperties));
        this.stateDefinition = new StateDefinition<>(this, BlockState::new, builder.properties);
    }

    /** createBlockStateDefinition: called while the block is made, as the game does */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** defaultBlockState */
    public BlockState m_49966_() {
        return stateDefinition.any();
    }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() {
        return stateDefinition;
    }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** playerWillDestroy */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    /** destroy: after the block was broken */
    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {
    }

    /** setPlacedBy */
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /** byItem: the block a block item places, air for any other item */
    public static Block m_49814_(Item item) {
        return item instanceof BlockItem b ? b.m_40614_() : Blocks.f_50016_;
    }

    /** box: a shape given in sixteenths of a block */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** getDescriptionId: "block." and the registered id, with a dot for the colon */
    public String m_7705_() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_();
    }

    /** getDescriptionId, under its intermediary name */
    public String method_9539() {
        return m_7705_();
    }

    /** builtInRegistryHolder */
    public Holder.Reference<Block> m_204297_() {
        return BuiltInRegistries.f_256975_.reference(this);
    }

    /** asItem */
    @Override
    public Item m_5456_() {
        return BlockItem.BY_BLOCK.getOrDefault(this, Items.f_41852_);
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}";
    }
}
