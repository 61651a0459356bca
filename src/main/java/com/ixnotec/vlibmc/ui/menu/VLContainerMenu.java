package com.ixnotec.vlibmc.ui.menu;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * A menu of the slots its subclass adds in setupContainer, usually followed by the player's
 * inventory. Slots can be blocked: clicks on them are ignored. A shift-click moves a stack between
 * the menu's own slots and the player's inventory.
 */
public abstract class VLContainerMenu extends AbstractContainerMenu {

	protected final Inventory inventory;

	/**
	 * Menu index of the first player inventory slot; until addPlayerInventory runs, every slot is
	 * the menu's own.
	 */
	protected int playerInventoryStart = -1;

	protected final Set<Integer> blockedSlots = Sets.newHashSet();

	public VLContainerMenu(MenuType<?> type, int windowId, Inventory inventory) {
		super(type, windowId);
		this.inventory = inventory;
	}

	/**
	 * Adds the menu's slots. A subclass calls it at the end of its constructor, once the fields it
	 * reads are set.
	 */
	protected abstract void setupContainer();

	/**
	 * Adds the player's three rows of 27 slots with their top left corner at x, y and the hot bar
	 * 58 pixels lower, as the game's own menus place them.
	 */
	protected void addPlayerInventory(int x, int y) {
		this.playerInventoryStart = this.f_38839_.size();
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				this.m_38897_(new Slot(this.inventory, 9 + row * 9 + column, x + column * 18, y + row * 18));
			}
		}
		for (int column = 0; column < 9; column++) {
			this.m_38897_(new Slot(this.inventory, column, x + column * 18, y + 58));
		}
	}

	/**
	 * Blocks the slots (menu indices) until resetBlockedSlots.
	 */
	public void blockInteraction(List<Integer> slots) {
		this.blockedSlots.addAll(slots);
	}

	public void resetBlockedSlots() {
		this.blockedSlots.clear();
	}

	@Override
	public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
		if (this.blockedSlots.contains(slotId)) {
			return;
		}
		super.m_150399_(slotId, button, clickType, player);
	}

	/**
	 * Moves the stack of a menu slot into the player's inventory, hot bar first, or the stack of a
	 * player slot into the menu's slots. Returns a copy of the stack as it was, or EMPTY when
	 * nothing moved.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = this.m_38853_(index);
		ItemStack stack = slot.m_7993_();
		if (stack.m_41619_() || this.playerInventoryStart < 0) {
			return ItemStack.f_41583_;
		}
		ItemStack before = stack.m_41777_();
		boolean moved = index < this.playerInventoryStart
				? this.m_38903_(stack, this.playerInventoryStart, this.f_38839_.size(), true)
				: this.m_38903_(stack, 0, this.playerInventoryStart, false);
		if (!moved) {
			return ItemStack.f_41583_;
		}
		if (stack.m_41619_()) {
			slot.m_5852_(ItemStack.f_41583_);
		} else {
			slot.m_6654_();
		}
		return before;
	}

}
