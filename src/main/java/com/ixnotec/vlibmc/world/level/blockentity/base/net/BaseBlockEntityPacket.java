package com.ixnotec.vlibmc.world.level.blockentity.base.net;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.world.level.blockentity.base.IReceivePacketFromClient;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * A packet for the block entity at a position: the position goes first on the wire, then the
 * subclass's data. On receipt the block entity there gets the packet if it is an
 * IReceivePacketFromClient and the sender is within 8 blocks of it, as a menu's block must be.
 */
public abstract class BaseBlockEntityPacket extends VLPacket {

    protected final BlockPos pos;

    public BaseBlockEntityPacket(FriendlyByteBuf buf) {
        super(buf);
        this.pos = buf.m_130135_();
    }

    public BaseBlockEntityPacket(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    protected abstract void savePacketData(FriendlyByteBuf buf);

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(this.pos);
        this.savePacketData(buf);
    }

    @Override
    public void handle(Provider<IContext> contextProvider) {
        IContext context = contextProvider.request();
        context.queueWork(() -> {
            Level level = context.getLevel();
            Player sender = context.getSender();
            BlockEntity be = level != null && sender != null && sender.m_20275_(this.pos.m_123341_() + 0.5D,
                    this.pos.m_123342_() + 0.5D, this.pos.m_123343_() + 0.5D) <= 64.0D ? level.m_7702_(this.pos) : null;
            if (be instanceof IReceivePacketFromClient receiver) {
                receiver.receiveData(this);
            }
        });
    }
}
