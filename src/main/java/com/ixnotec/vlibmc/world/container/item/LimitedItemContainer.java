/*
 * An item container that runs every offered stack through a single validator before the slot's
 * canPlace rule; the validator does not see the slot index.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class LimitedItemContainer extends ItemContainer {

	/**
	 * Set by every constructor and handed as the same object to copies made by copyWithValidators.
	 */
	protected Function1a<ItemStack, Boolean> inputValidator;

	public LimitedItemContainer(Function1a<ItemStack, Boolean> inputValidator, int slots) {
		super(slots);
		this.inputValidator = inputValidator;
	}

	public LimitedItemContainer(Function1a<ItemStack, Boolean> inputValidator, List<IOMode> modeMap) {
		super(modeMap);
		this.inputValidator = inputValidator;
	}

	public LimitedItemContainer(Function1a<ItemStack, Boolean> inputValidator, IOMode... modes) {
		super(modes);
		this.inputValidator = inputValidator;
	}

	public boolean isInputValid(ItemStack stack) {
		return this.inputValidator.execute(stack);
	}

	@Override
	public boolean m_7013_(int index, ItemStack stack) {
		// A stack the validator rejects is refused in every slot, whatever canPlace says.
		if (!isInputValid(stack))
			return false;
		return super.m_7013_(index, stack);
	}

	@Override
	public ISerializableContainer copyWithValidators(boolean withData) {
		// The copy gets the same validator, slot modes and canPlace.
		LimitedItemContainer inv = new LimitedItemContainer(inputValidator, this.getSlotModes());
		inv.canPlace = this.canPlace;
		if (withData) {
			int i = 0;
			for (ItemStack is : this.contents) {
				inv.m_6836_(i, is.m_41777_());
				i++;
			}
		}
		return inv;
	}
}
