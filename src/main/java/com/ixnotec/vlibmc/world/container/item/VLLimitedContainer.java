package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;

import java.util.List;

import net.minecraft.class_1799;

/**
 * Creates a limited container that only accepts items that satify the input validator. 
 */
public class VLLimitedContainer extends VLContainer {

    /**
     * Shared by reference with every copy made by copyWithValidators.
     */
    protected Function1a<class_1799, Boolean> inputValidator;

    /**
     * @param inputValidator The function producing the validation
     * @param slots          The amount of slots in the container
     */
    public VLLimitedContainer(Function1a<class_1799, Boolean> inputValidator, int slots) {
        super(slots);
        this.inputValidator = inputValidator;
    }

    /**
     * @param inputValidator The function producing the validation
     * @param modeMap        The list of all slot modes
     */
    public VLLimitedContainer(Function1a<class_1799, Boolean> inputValidator, List<IOMode> modeMap) {
        super(modeMap);
        this.inputValidator = inputValidator;
    }
    
    /**
     * @param inputValidator The function producing the validation
     * @param modes        The slot modes
     */
    public VLLimitedContainer(Function1a<class_1799, Boolean> inputValidator, IOMode... modes) {
        super(modes);
        this.inputValidator = inputValidator;
    }

    /**
     * @param stack The stack to test
     * @return If the input stack is valid to put in the container by the validation function
     */
    public boolean isInputValid(class_1799 stack) {
        return this.inputValidator.execute(stack);
    }

    /**
     * Calls default container insert check but adds the validation call.
     */
    @Override
    public boolean method_5437(int index, class_1799 stack) {
        if (!this.isInputValid(stack))
            return false;
        return super.method_5437(index, stack);
    }

    /**
     * Returns a copy of this container with the same validator and, if withData
     * is true, a copy of the contents too
     */
    @Override
    public ISerializableContainer copyWithValidators(boolean withData) {
        // The copy reuses this validator and canPlace and takes the slot modes from getSlotModes.
        VLLimitedContainer inv = new VLLimitedContainer(this.inputValidator, this.getSlotModes());
        inv.canPlace = this.canPlace;
        if (withData) {
            int i = 0;
            // Stacks go to the same index in the copy, each as a new copy made by method_7972.
            for (class_1799 is : this.contents) {
                inv.method_5447(i, is.method_7972());
                i++;
            }
        }
        return inv;
    }

}
