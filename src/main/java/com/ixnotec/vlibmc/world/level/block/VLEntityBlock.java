/*
 * Routes the game's block callbacks to optional hook interfaces on the block entity at the same
 * position, and falls back to the default block behaviour when none applies. Use, placement,
 * destruction and removal each fetch the block entity from the level and test it with instanceof,
 * so an entity may implement any subset of the hooks. The BlockProps given at construction build
 * the superclass properties and stay available through getBlockProps. Subclasses supply the block
 * entity itself and may override createTicker.
 */
package com.ixnotec.vlibmc.world.level.block;

import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.ui.menu.IVLBEContainerMenu;
import com.ixnotec.vlibmc.world.level.block.base.BlockProps;
import com.ixnotec.vlibmc.world.level.block.base.IProvideBlockProps;
import com.ixnotec.vlibmc.world.level.block.base.IVLBlock;
import com.ixnotec.vlibmc.world.level.blockentity.base.IBlockEntityTick;
import com.ixnotec.vlibmc.world.level.blockentity.base.IFacingChanged;
import com.ixnotec.vlibmc.world.level.blockentity.base.IHorizontalFacing;
import com.ixnotec.vlibmc.world.level.blockentity.base.IOnDrop;
import com.ixnotec.vlibmc.world.level.blockentity.base.IOnPlacedBy;
import com.ixnotec.vlibmc.world.level.blockentity.base.IOnPlayerWillDestroy;
import com.ixnotec.vlibmc.world.level.blockentity.base.IOnUse;
import com.ixnotec.vlibmc.world.level.blockentity.base.IProvideMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A block with a block entity. Use, placement, destruction, removal, facing changes and menus are
 * handed to the block entity's hook interfaces (IOnUse, IProvideMenu, IOnPlacedBy,
 * IOnPlayerWillDestroy, IOnDrop, IFacingChanged or IHorizontalFacing) when it implements them.
 */
public abstract class VLEntityBlock extends Block implements EntityBlock, IVLBlock, IProvideBlockProps {

    /**
     * Kept so getBlockProps can hand the same props to the registries for the block's item.
     */
    protected final BlockProps blockProps;

    public VLEntityBlock(BlockProps props) {
        super(props.getBlockProperties());
        this.blockProps = props;
    }

    @Override
    public BlockProps getBlockProps() {
        return this.blockProps;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // No side or type check is made here, so every block entity type gets whatever
        // createTicker returns.
        return this.createTicker(level, state, blockEntityType);
    }

    /**
     * Ticks a block entity that implements IBlockEntityTick; override to tick otherwise, or return
     * null for none.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected <T extends BlockEntity> BlockEntityTicker<T> createTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // The entity is tested on every tick, so a block entity that does not implement
        // IBlockEntityTick is skipped instead of failing.
        return (tickLevel, tickPos, tickState, blockEntity) -> {
            if (blockEntity instanceof IBlockEntityTick tick) {
                tick.tick(tickLevel, tickPos, tickState, blockEntity);
            }
        };
    }

    /**
     * IOnUse decides first when it can be used; otherwise an IProvideMenu opens its menu on the
     * server, with the position sent to the client's menu.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity blockEntity = level.m_7702_(pos);
        // IOnUse is checked before IProvideMenu, so an entity implementing both opens no menu
        // while canUse is true.
        if (blockEntity instanceof IOnUse onUse && onUse.canUse(state, level, pos, player, hand, hit)) {
            return onUse.use(state, level, pos, player, hand, hit);
        }
        if (blockEntity instanceof IProvideMenu<?, ?> provider && provider.shouldOpenGui(state, level, pos, player, hand, hit)) {
            // Only the server opens the menu. Both sides still return the result built from the
            // level's client flag, so neither falls through to super.
            if (!level.m_5776_()) {
                this.openMenu(player, provider, blockEntity, pos);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        // Reached when neither hook applies or accepts the interaction.
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private <T extends AbstractContainerMenu & IVLBEContainerMenu> void openMenu(Player player, IProvideMenu provider, BlockEntity blockEntity, BlockPos pos) {
        // The factory casts the provider's menu to T. The extra-data writer puts the block
        // position in the buffer, so the client's menu can locate the same block entity.
        VLibMC.getUIUtil().<T>openGui(player, this, (id, inventory, p) -> (T) provider.createMenu(id, inventory, p, blockEntity), buf -> buf.m_130064_(pos));
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // super runs first, and the hook then reads the block entity at pos; a placer that is not
        // a Player reaches the hook as null.
        super.m_6402_(level, pos, state, placer, stack);
        if (level.m_7702_(pos) instanceof IOnPlacedBy blockEntity) {
            blockEntity.onPlacedBy(placer instanceof Player player ? player : null);
        }
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The hook runs before super, while the block and its entity are still in place.
        if (level.m_7702_(pos) instanceof IOnPlayerWillDestroy blockEntity) {
            blockEntity.onPlayerWillDestroy(player);
        }
        super.m_5707_(level, pos, state, player);
    }

    /** A new value of the block's "facing" property (the game's facing properties' name) is a facing change. */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        BlockEntity blockEntity = level.m_7702_(pos);
        // Null when the block's state definition has no property named facing, which skips the
        // facing branch entirely.
        Property<?> facing = this.m_49965_().m_61081_("facing");
        // A change to another block counts as a removal and calls onDrop. A change within the same
        // block checks the facing instead: going from NORTH to EAST on the same block calls
        // facingChanged(EAST), while a change of another property calls nothing.
        if (state.m_60734_() != newState.m_60734_() && blockEntity instanceof IOnDrop onDrop) {
            onDrop.onDrop();
        } else if (state.m_60734_() == newState.m_60734_() && facing != null
                && newState.m_61143_(facing) instanceof Direction direction && direction != state.m_61143_(facing)) {
            // IFacingChanged wins when an entity implements both facing interfaces.
            if (blockEntity instanceof IFacingChanged changed) {
                changed.facingChanged(direction);
            } else if (blockEntity instanceof IHorizontalFacing changed) {
                changed.facingChanged(direction);
            }
        }
        // super runs last, so the block entity is still there for the hooks above.
        super.m_6810_(state, level, pos, newState, moving);
    }

}
