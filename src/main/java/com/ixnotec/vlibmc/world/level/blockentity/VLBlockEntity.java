/*
 * Base block entity that records which player placed it and sends every NBT path through one
 * save/load pair keyed by SaveDataType. m_183515_ calls save with TILE, m_5995_ sets a from_server
 * flag and saves with TO_CLIENT, and m_142466_ reads that flag back to load with either
 * FROM_SERVER or TILE. Subclasses therefore override only save and load and call super to keep the
 * owner handling. m_58483_ builds its packet from m_5995_, so the packet and the update tag carry
 * the same data.
 */
package com.ixnotec.vlibmc.world.level.blockentity;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.protection.PlayerID;
import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;
import com.ixnotec.vlibmc.world.level.util.LevelUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class VLBlockEntity extends BlockEntity implements IVLBlockEntity {

    /**
     * Set to PlayerID.EMPTY by the constructor and replaced only by onPlacedBy or by a placedby
     * tag during load; save writes it only while it differs from EMPTY.
     */
    @NotNull
    protected PlayerID owner;

    public VLBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState){
        super(blockEntityType, blockPos, blockState);
        this.owner = PlayerID.EMPTY;
    }

    @Override
    public void sync() {
        // The m_5776_ check gates the call, so sync does nothing on the side where that returns
        // true and callers may invoke it without checking first.
        if(!f_58857_.m_5776_()){
            LevelUtil.syncData(f_58857_, f_58858_, this.m_58900_());
        }
    }

    @Override
    public void onPlacedBy(@Nullable Player player) {
        this.owner = PlayerID.from(player);
    }

    @Override
    public PlayerID getPlacedBy() {
        return this.owner;
    }




    /** Boilerplate network junk for initial login */

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195642_(this, be -> this.m_5995_());
    }

    @Override
    public final void m_183515_(CompoundTag nbt) {
        CompoundTag ret = (nbt == null) ? new CompoundTag() : nbt;
        this.save(ret, SaveDataType.TILE);
        super.m_183515_(nbt);
    }

    @Override
    public final void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        /* override with the from_server save data type if the nbt contains 'from_server' */
        if(nbt != null){
            // m_5995_ puts this flag into every update tag it builds, so tags produced there load
            // as FROM_SERVER, while tags without the flag load as TILE.
            if(nbt.m_128441_("from_server")){
                this.load(nbt, SaveDataType.FROM_SERVER);
            }else{
                this.load(nbt, SaveDataType.TILE);
            }
        }
    }

    @Override
    public final CompoundTag m_5995_() {
        CompoundTag nbt = super.m_5995_(); // create tag
        nbt.m_128379_("from_server", true); // push from_server flag
        this.save(nbt, SaveDataType.TO_CLIENT); // save with TO_CLIENT datatype
        return nbt; // return the nbt data
    }

    @Override
    public CompoundTag save(CompoundTag nbt, SaveDataType type) {
        // The owner is left out for ITEM and while no owner is set; because load replaces owner
        // only when placedby is present, loading such a tag keeps whatever owner the entity
        // already holds.
        if(!PlayerID.EMPTY.equals(this.owner) && type != SaveDataType.ITEM){
            nbt.m_128365_("placedby", this.owner.serializeNBT());
        }
        return nbt;
    }

    @Override
    public void load(CompoundTag nbt, SaveDataType type) {
        if(nbt.m_128441_("placedby")){
            this.owner = PlayerID.fromNBT(nbt.m_128469_("placedby"));
        }
    }
}
