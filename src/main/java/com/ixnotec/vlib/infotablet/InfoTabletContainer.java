/*
 * Guide container: both constructors pass MGuide.GUIDE_CONTAINER_TYPE to VLContainer, the one
 * taking a PacketBuffer ignores its data, and setupContainer adds nothing.
 */
package com.ixnotec.vlib.infotablet;

import com.ixnotec.vlib._mod.m_guide.MGuide;
import com.ixnotec.vlib.core.ui.container.VLContainer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;

public class InfoTabletContainer extends VLContainer {

	public InfoTabletContainer(int windowId, PlayerInventory playerInventory, PacketBuffer data) {
		super(MGuide.GUIDE_CONTAINER_TYPE, windowId, playerInventory);
	}

	public InfoTabletContainer(Integer wid, PlayerInventory pinv) {
		super(MGuide.GUIDE_CONTAINER_TYPE, wid, pinv);
	}

	@Override
	protected void setupContainer() {
	}

	@Override
	public boolean func_75145_c(PlayerEntity playerIn) {
		return true;
	}

}
