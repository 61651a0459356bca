/*
 * Places a structure's blocks one component per doWork call, building on the timing and retry
 * handling of AbstractAuto. Each call checks for the item through hasItem, then checks whether the
 * target block is clear, consumes one item, and places it or refunds it. If no item could be
 * consumed, the player is told which component is missing and where.
 */
package com.ixnotec.vlib.multiblock.autoutil;

import com.ixnotec.vlib.core.util.StyleUtil;
import com.ixnotec.vlib.core.util.color.Color4;
import com.ixnotec.vlib.core.util.logic.lambda.Action;
import com.ixnotec.vlib.core.util.math.XYZOrientation;
import com.ixnotec.vlib.multiblock.obj.tile.IController;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class AutoFormer extends AbstractAuto {

    /**
     * Used when no finish callback is given; the arguments reach the superclass in the same order.
     */
    public AutoFormer(World world, IController controller, PlayerEntity playerCause, XYZOrientation orient, int tickDelay, boolean retry) {
        super(world, controller, playerCause, orient, tickDelay, retry);
    }

    /**
     * Left empty, so completion adds nothing here; a callback can be supplied through the
     * constructor that takes an Action.
     */
    @Override
    protected void onFinished() {

    }

    /**
     * The superclass takes finishAction before retry, so the last two arguments swap places in
     * this call.
     */
    public AutoFormer(World world, IController controller, PlayerEntity player, XYZOrientation orient, int speed, boolean retry, Action finishAction) {
        super(world, controller, player, orient, speed, finishAction, retry);
    }

    /**
     * Work operation to place blocks
     * @param comp the structure's component selected
     * @return false if the item was missing or the block could not be placed, otherwise true
     */
    @Override
    protected boolean doWork(CompPos comp) {
        // Without the item, nothing is consumed or placed and the call reports failure.
        if (hasItem(comp)) {
            // check if block is clear
            if (isBlockClear(comp.offset)) {
                // consume one item
                ItemStack currentStack = consumeItem(comp);
                // This is an identity check against the field_190927_a constant. When consumeItem
                // hands that back, nothing usable was taken, so a red missing label, the
                // component's type key and its offset in yellow are sent to the player.
                if (currentStack == ItemStack.field_190927_a){
                    player.func_146105_b(
                            new TranslationTextComponent("label.valkyrielib.missing")
                                    .func_230530_a_(StyleUtil.create(Color4.RED))
                                    .func_230529_a_(new StringTextComponent(": "))
                                    .func_230529_a_(new TranslationTextComponent(comp.component.getUnlocalizedTypes()))
                                    .func_230529_a_(new StringTextComponent(" "))
                                    .func_230529_a_(new TranslationTextComponent("label.valkyrielib.atposition"))
                                    .func_230529_a_(new StringTextComponent(" "+comp.offset).func_230530_a_(StyleUtil.create(Color4.YELLOW))),
                            false
                    );
                    return false;
                }
                // attempt place
                if (placeBlock(comp, currentStack)) {
                    return true;
                } else {
                    // segment failed to be placed, give the item back
                    refundItem(currentStack);
                    return false;
                }
            } else {
                // An occupied position counts as success and uses up no item.
                return true;
            }
        } else {
            return false;
        }
    }
}
