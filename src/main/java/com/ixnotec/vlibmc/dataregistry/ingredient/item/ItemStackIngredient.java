/*
 * Matches against a template class_1799 kept as a whole value, plus a separate required count and
 * a flag. The flag decides whether method_7975 must pass alongside method_7984. request returns
 * the result of the template's method_7972 with method_7939 set to count. On the wire the
 * template, count and flag follow the type identifier in that order, and readPacketData reads them
 * back in the same order.
 */
package com.ixnotec.vlibmc.dataregistry.ingredient.item;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.ingredient.Ingredient;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class ItemStackIngredient extends Ingredient<class_1799> {

    private class_1799 stack;
    private int count;
    private boolean matchNBT;

    public ItemStackIngredient(@NotNull class_1799 stack, int count, boolean matchNBT) {
        this.stack = stack;
        this.count = count;
        this.matchNBT = matchNBT;
    }

    public ItemStackIngredient(class_2540 packet) {
        super(packet);
    }

    @Override
    public boolean test(@NotNull ConditionContainerProvider provider, class_1799 test) {
        // Rejecting null first means both static comparisons below only ever receive a non-null
        // candidate.
        if (test == null) return false;
        if (this.matchNBT) {
            // Example with count 4 and matchNBT true: a candidate passing method_7984 and
            // method_7975 but reporting 3 from method_7947 fails on the count check.
            return class_1799.method_7984(this.stack, test) && class_1799.method_7975(this.stack, test) && test.method_7947() >= requestAmount(provider);
        } else {
            return class_1799.method_7984(this.stack, test) && test.method_7947() >= requestAmount(provider);
        }
    }

    @Override
    public List<class_1799> request(@NotNull ConditionContainerProvider provider) {
        // method_7939 is called on the value returned by method_7972 rather than on this.stack
        // directly.
        class_1799 copy = this.stack.method_7972();
        copy.method_7939(requestAmount(provider));
        return Collections.singletonList(copy);
    }

    @Override
    public int requestAmount(@NotNull ConditionContainerProvider provider) {
        return this.count;
    }

    @Override
    public void writePacketData(class_2540 buffer) {
        buffer.method_10814(this.getFromClass(getClass()));
        buffer.method_10793(this.stack);
        // The count is written apart from the encoded stack, because test compares against this
        // field rather than the stack's own method_7947.
        buffer.writeInt(this.count);
        buffer.writeBoolean(this.matchNBT);

    }

    @Override
    public void readPacketData(class_2540 buffer) {
        this.stack = buffer.method_10819();
        this.count = buffer.readInt();
        this.matchNBT = buffer.readBoolean();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String toString() {
        return "{stack:" + this.stack + ",count:" + this.count + "}";
    }

}
