/*
 * Joins several serializable containers into one sided container whose per-side access follows the
 * owning block entity's facing. Outside directions are turned into RelativeDirection values
 * through FacingUtil and then checked against a SidedConfigWL, which is stored beside the inner
 * containers' data in the same tag. Side checks only apply when the block entity implements
 * IFacing.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.util.math.FacingUtil;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;
import com.ixnotec.vlibmc.world.container.item.base.ISidedContainer;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigWL;
import com.ixnotec.vlibmc.world.level.blockentity.base.IFacing;
import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class FacingMultiItemContainer<BE extends BlockEntity & IVLBlockEntity> extends MultiItemContainer implements ISidedContainer {

	protected BE be;
	/**
	 * Stays null unless the block entity implements IFacing; m_7155_ and m_7157_ then skip the
	 * side config and check slot modes only.
	 */
	protected IFacing iFacing;
	/**
	 * Named "item_config", which is also its key in serializeNBT; it reads slot modes through
	 * getSlotModes.
	 */
	protected SidedConfigWL config = new SidedConfigWL("item_config", this::getSlotModes);

	public FacingMultiItemContainer(BE be, ISerializableContainer... inv) {
		super(inv);
		this.be = be;
		if (be instanceof IFacing) {
			this.iFacing = (IFacing) be;
		}
	}

	public FacingMultiItemContainer(BE be, List<ISerializableContainer> inv) {
		super(inv);
		this.be = be;
		if (be instanceof IFacing) {
			this.iFacing = (IFacing) be;
		}
	}

	/**
	 * Marks each given relative side as blocked in the config; with no arguments nothing changes.
	 */
	public void blockSideConfiguration(RelativeDirection... relativeDirection) {
		for (RelativeDirection rd : relativeDirection) {
			config.setBlocked(rd);
		}
	}

	@Override
	@NotNull
	public Direction getFacing() {
		return iFacing != null ? iFacing.getFacing() : null;
	}

	public int[] m_7071_(Direction facing) {
		Direction myFacing = this.getFacing();
		// Without a facing the block is treated as facing NORTH, so a side lookup still works; a
		// null RelativeDirection yields no slots.
		RelativeDirection rd = FacingUtil.getRelativeFrom(myFacing == null ? Direction.NORTH : myFacing, facing);
		return rd != null ? this.config.getEnabledSlotsForDirection(rd) : new int[0];
	}

	public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction direction) {
		// With no side or no facing, the slot mode and m_7013_ decide; otherwise both the slot mode
		// and the side config must allow input.
		return (direction != null && this.iFacing != null) ? this.getSlotMode(slot).canInput() && config.canInsert(slot, FacingUtil.getRelativeFrom(this.getFacing(), direction)) : this.getSlotMode(slot).canInput() && m_7013_(slot, stack);
	}

	public boolean m_7157_(int slot, ItemStack stack, Direction direction) {
		// Extraction mirrors m_7155_, except that without a side or facing only the slot mode is
		// checked.
		return (direction != null && this.iFacing != null) ? this.getSlotMode(slot).canOutput() && config.canExtract(slot, FacingUtil.getRelativeFrom(this.getFacing(), direction)) : this.getSlotMode(slot).canOutput();
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag tag = super.serializeNBT();
		tag.m_128365_(config.getName(), config.serializeNBT());
		return tag;
	}

	@Override
	public void deserializeNBT(CompoundTag tag) {
		super.deserializeNBT(tag);
		// Reads the config back from the sub-tag under its name, so the key must match the one
		// serializeNBT used.
		config.deserializeNBT(tag.m_128469_(config.getName()));
	}

	@Override
	public SidedConfigWL getConfig() {
		return config;
	}

	/**
	 * Takes the config's own sub-tag, not the whole container tag that deserializeNBT expects.
	 */
	public void deserializeConfigNBT(CompoundTag config) {
		this.config.deserializeNBT(config);
	}
}
