package com.ixnotec.vlibmc.ui.menu;

import com.ixnotec.vlibmc.util.convenience.IToggleable;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;

/**
 * A slot that can be switched off: while inactive the screen neither shows nor clicks it.
 */
public class VLSlot extends Slot implements IToggleable {

	protected boolean active = true;

	public VLSlot(Container container, int index, int x, int y) {
		super(container, index, x, y);
	}

	@Override
	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public boolean m_6659_() {
		return this.active;
	}

}
