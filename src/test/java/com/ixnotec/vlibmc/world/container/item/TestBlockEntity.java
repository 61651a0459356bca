/*
 * Stands in for a mod's block entity in the container tests: tests set facing directly, and each
 * packet passed to receiveData is appended to received in arrival order so assertions can see what
 * was delivered. The save, load, placement and sync hooks do nothing.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlibmc.protection.PlayerID;
import com.ixnotec.vlibmc.world.level.blockentity.base.IFacing;
import com.ixnotec.vlibmc.world.level.blockentity.base.IReceivePacketFromClient;
import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;
import com.ixnotec.vlibmc.world.level.blockentity.base.net.BaseBlockEntityPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** A block entity with a facing that keeps the packets it receives, as a mod's would. */
class TestBlockEntity extends BlockEntity implements IVLBlockEntity, IFacing, IReceivePacketFromClient {

    /**
     * Package-private and mutable so tests can turn the block entity and have relative sides
     * resolve differently.
     */
    Direction facing = Direction.NORTH;
    /**
     * Grows by one entry per delivered packet and is never cleared, so an empty list means nothing
     * got through.
     */
    final List<BaseBlockEntityPacket> received = new ArrayList<>();

    TestBlockEntity(BlockPos pos) {
        // Each instance builds its own BlockEntityType.
        super(new BlockEntityType<>(), pos, Blocks.f_50016_.m_49966_());
    }

    @Override public Direction getFacing() { return facing; }
    @Override public void receiveData(BaseBlockEntityPacket packet) { received.add(packet); }
    /**
     * Returns the given tag unchanged, so nothing of this entity is saved.
     */
    @Override public CompoundTag save(CompoundTag nbt, SaveDataType type) { return nbt; }
    @Override public void load(CompoundTag nbt, SaveDataType type) { }
    @Override public void onPlacedBy(Player placedBy) { }
    @Override public PlayerID getPlacedBy() { return PlayerID.EMPTY; }
    @Override public void sync() { }
}
