package com.ixnotec.vlibmc.ui.menu;

import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The menu of one block entity. On the server it is given the block entity; on the client it reads
 * the block entity's position from the data the server wrote when it opened the menu, and finds it
 * in the player's level. The slots are set up once the block entity is known.
 */
public abstract class VLBEContainerMenu<BE extends BlockEntity & IVLBlockEntity> extends VLContainerMenu implements IVLBEContainerMenu<BE> {

	protected final BE blockEntity;

	@SuppressWarnings("unchecked")
	public VLBEContainerMenu(MenuType<?> type, int windowId, Inventory inventory, FriendlyByteBuf data) {
		this(type, windowId, inventory, (BE) inventory.f_35978_.f_19853_.m_7702_(data.m_130135_()));
	}

	public VLBEContainerMenu(MenuType<?> type, int windowId, Inventory inventory, BE blockEntity) {
		super(type, windowId, inventory);
		this.blockEntity = blockEntity;
		this.setupContainer();
	}

	@Override
	public BE getBlockEntity() {
		return this.blockEntity;
	}

}
