/*
 * Defines the container that GuideScreen is typed on, built with MGuide.GUIDE_CONTAINER_TYPE. Both
 * constructors pass the window id and inventory to VLContainer, setupContainer adds nothing, and
 * func_75145_c answers true for every player.
 */
package com.ixnotec.vlib.guide.client;

import com.ixnotec.vlib._mod.m_guide.MGuide;
import com.ixnotec.vlib.core.ui.container.VLContainer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;

public class GuideContainer extends VLContainer {

    public GuideContainer(int windowId, PlayerInventory playerInventory, PacketBuffer buffer) {
        super(MGuide.GUIDE_CONTAINER_TYPE, windowId, playerInventory);
    }

    public GuideContainer(Integer wid, PlayerInventory pinv) {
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
