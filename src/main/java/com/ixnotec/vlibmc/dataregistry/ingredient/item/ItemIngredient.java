/*
 * Matches and requests a fixed pairing of one class_1792 and a required count. test accepts a
 * non-null class_1799 whose method_7909 equals the stored class_1792 and whose method_7947 is at
 * least count, and request builds a single new class_1799 from the same pair. On a class_2540 the
 * pair travels as a type identifier followed by one encoded class_1799, and readPacketData
 * restores both fields from that one value.
 */
package com.ixnotec.vlibmc.dataregistry.ingredient.item;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.ingredient.Ingredient;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class ItemIngredient extends Ingredient<class_1799> {

    private class_1792 ingredient;
    private int count;

    public ItemIngredient(@NotNull class_1792 ingredient, int count) {
        this.ingredient = ingredient;
        this.count = count;
    }

    /**
     * Does not assign ingredient or count in this class; within this class only readPacketData
     * sets them from a packet.
     */
    public ItemIngredient(class_2540 packet) {
        super(packet);
    }

    @Override
    public boolean test(@NotNull ConditionContainerProvider provider, class_1799 test) {
        // With count 3, a test value reporting 5 from method_7947 passes and one reporting 2
        // fails; the condition provider is not consulted.
        return test != null && ingredient.equals(test.method_7909()) && test.method_7947() >= this.count;
    }

    @Override
    public List<class_1799> request(@NotNull ConditionContainerProvider provider) {
        return Collections.singletonList(new class_1799(ingredient, requestAmount(provider)));
    }

    @Override
    public int requestAmount(@NotNull ConditionContainerProvider provider) {
        return count;
    }

    @Override
    public void writePacketData(class_2540 buffer) {
        buffer.method_10814(this.getFromClass(getClass()));
        buffer.method_10793(new class_1799(ingredient, count));
    }

    @Override
    public void readPacketData(class_2540 buffer) {
        class_1799 i = buffer.method_10819();
        this.ingredient = i.method_7909();
        this.count = i.method_7947();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String toString() {
        return "{item:" + this.ingredient + ",count:" + this.count + "}";
    }
}
