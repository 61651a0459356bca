// Stand-in for Minecraft's BlockEntity: data kept at one position of a level.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {

    private final BlockEntityType<?> type;
    /** level */
    protected Level f_58857_;
    /** worldPosition */
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    /** getType */
    public BlockEntityType<?> m_58903_() {
        return type;
    }

    /** getBlockPos */
    public BlockPos m_58899_() {
        return f_58858_;
    }

    /** getBlockPos, under its intermediary name */
    public BlockPos method_11016() {
        return m_58899_();
    }

    /** getLevel: null until the block entity is placed in a level */
    public Level m_58904_() {
        return f_58857_;
    }

    /** getLevel, under its intermediary name */
    public Level method_10997() {
        return m_58904_();
    }

    /** getBlockState */
    public BlockState m_58900_() {
        return blockState;
    }

    /** setBlockState: the level keeps it current when the state at the position changes */
    public void m_155250_(BlockState state) {
        this.blockState = state;
    }

    /** setLevel */
    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    /** isRemoved: true once the level dropped the block entity */
    public boolean m_58901_() {
        return remove;
    }

    /** isRemoved, under its intermediary name */
    public boolean method_11015() {
        return m_58901_();
    }

    /** setRemoved: the level calls it when the block entity leaves its position */
    public void m_7651_() {
        this.remove = true;
    }

    /** load */
    public void m_142466_(CompoundTag tag) {
    }

    /** saveAdditional: writes the block entity's own data into the tag */
    protected void m_183515_(CompoundTag tag) {
    }

    /** getUpdateTag: the data sent to clients when the chunk is sent; none by default */
    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    /** getUpdatePacket: the packet sent to clients when the block entity changes; none by default */
    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }

    /** setChanged: tells the level that the data changed */
    public void m_6596_() {
        if (f_58857_ != null) {
            f_58857_.m_151543_(f_58858_);
        }
    }

    /** Called after the block entity's data was replaced from an item; nothing is cached here. */
    public void m_6339_() {
    }
}
