/*
 * Matches and requests a class_1792 with a required count, where both come from Provider objects
 * resolved against the ConditionContainerProvider. test, request and requestAmount each call
 * request on the providers again, so a context-dependent provider may answer differently between
 * calls. Serialization writes the type identifier and then both providers through
 * DeserializerUtil. readPacketData must read them back in the same order: the item provider first,
 * then the count provider.
 */
package com.ixnotec.vlibmc.dataregistry.ingredient.item;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.ingredient.Ingredient;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.DeserializerUtil;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class ItemProviderIngredient extends Ingredient<class_1799> {

    private Provider<class_1792> provider;
    private Provider<Integer> count;

    public ItemProviderIngredient(@NotNull Provider<class_1792> itemProvider, Provider<Integer> count) {
        this.provider = itemProvider;
        this.count = count;
    }

    public ItemProviderIngredient(class_2540 packet) {
        super(packet);
    }

    @Override
    public boolean test(@NotNull ConditionContainerProvider provider, class_1799 test) {
        // The parameter named provider is the condition context handed to the field this.provider,
        // which is the class_1792 source; neither provider is asked when test is null.
        return test != null && this.provider.request(provider).equals(test.method_7909()) && test.method_7947() >= this.count.request(provider);
    }

    @Override
    public List<class_1799> request(@NotNull ConditionContainerProvider provider) {
        // The amount comes through requestAmount, so request builds the same amount that
        // requestAmount reports for that context.
        return Collections.singletonList(new class_1799(this.provider.request(provider), requestAmount(provider)));
    }

    @Override
    public int requestAmount(@NotNull ConditionContainerProvider provider) {
        return this.count.request(provider);
    }

    @Override
    public void writePacketData(class_2540 buffer) {
        buffer.method_10814(this.getFromClass(getClass()));
        DeserializerUtil.writeProviderToPacket(this.provider, buffer);
        DeserializerUtil.writeProviderToPacket(this.count, buffer);
    }

    @Override
    public void readPacketData(class_2540 buffer) {
        // These reads mirror writePacketData's order after the type identifier; swapping them
        // would put the count provider into the item field.
        this.provider = DeserializerUtil.readProviderFromPacket(buffer);
        this.count = DeserializerUtil.readProviderFromPacket(buffer);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String toString() {
        return "{item_provider:" + this.provider + ",count_provider:" + this.count + "}";
    }

}
