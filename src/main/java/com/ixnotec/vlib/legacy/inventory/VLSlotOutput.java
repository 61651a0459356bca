/*
 * A VLSlot subtype for item-handler inventories that passes its arguments straight to VLSlot and
 * adds no behavior.
 */
package com.ixnotec.vlib.legacy.inventory;

import net.minecraftforge.items.IItemHandlerModifiable;

public class VLSlotOutput extends VLSlot {
	public VLSlotOutput(IItemHandlerModifiable inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
	}
}
