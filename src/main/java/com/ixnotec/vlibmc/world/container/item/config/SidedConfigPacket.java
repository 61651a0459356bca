/*
 * Network message that pairs a block position, handled by the base packet, with a compound tag of
 * sided slot configuration. The buffer constructor reads the tag only after the base class has
 * consumed its own fields, so it must stay in step with what savePacketData writes.
 */
package com.ixnotec.vlibmc.world.container.item.config;

import com.ixnotec.vlibmc.world.level.blockentity.base.net.BaseBlockEntityPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class SidedConfigPacket extends BaseBlockEntityPacket {

	protected CompoundTag sidedSlotConfig;

	public SidedConfigPacket(FriendlyByteBuf buffer) {
		super(buffer);
		this.sidedSlotConfig = buffer.m_130260_();
	}

	public SidedConfigPacket(BlockPos pos, CompoundTag nbt) {
		super(pos);
		this.sidedSlotConfig = nbt;
	}

	public CompoundTag getData() {
		return this.sidedSlotConfig;
	}

	@Override
	protected void savePacketData(FriendlyByteBuf encoder) {
		encoder.m_130079_(this.sidedSlotConfig);
	}

}
