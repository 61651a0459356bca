/*
 * Matches a class_1799 template and a required count, both supplied by Provider values resolved
 * against the ConditionContainerProvider on each call. test resolves the template once per call
 * and compares it with method_7984, adding method_7975 when matchNBT is set, then checks the
 * count. Serialization writes each provider as its registry type identifier followed by the
 * provider's own packet data. This lets readPacketData look up the matching ProviderDeserializer
 * before reading that provider's data; the matchNBT flag comes last.
 */
package com.ixnotec.vlibmc.dataregistry.ingredient.item;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.ingredient.Ingredient;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.ProviderDeserializer;
import com.ixnotec.vlibmc.dataregistry.provider.deserializers.ProviderDeserializerRegistry;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class ItemStackProviderIngredient extends Ingredient<class_1799> {

    private Provider<class_1799> provider;
    private Provider<Integer> count;
    private boolean matchNBT;

    public ItemStackProviderIngredient(@NotNull Provider<class_1799> stackProvider, @NotNull Provider<Integer> count, boolean matchNBT) {
        this.provider = stackProvider;
        this.count = count;
        this.matchNBT = matchNBT;
    }

    public ItemStackProviderIngredient(class_2540 packet) {
        super(packet);
    }

    @Override
    public boolean test(@NotNull ConditionContainerProvider provider, class_1799 test) {
        if (test == null) return false;
        // Resolving once into pis makes both comparisons in a branch use the same template, even
        // if the provider would answer differently on a second request.
        class_1799 pis = this.provider.request(provider);
        if (this.matchNBT) {
            return class_1799.method_7984(pis, test) && class_1799.method_7975(pis, test) && test.method_7947() >= requestAmount(provider);
        } else {
            return class_1799.method_7984(pis, test) && test.method_7947() >= requestAmount(provider);
        }
    }

    @Override
    public List<class_1799> request(@NotNull ConditionContainerProvider provider) {
        // The provider is asked again here, independently of test, so under a context-dependent
        // provider request and test may work from different templates.
        class_1799 copy = this.provider.request(provider).method_7972();
        copy.method_7939(requestAmount(provider));
        return Collections.singletonList(copy);
    }

    @Override
    public int requestAmount(@NotNull ConditionContainerProvider provider) {
        return this.count.request(provider);
    }

    @Override
    public void writePacketData(class_2540 buffer) {
        buffer.method_10814(this.getFromClass(getClass()));
        ProviderDeserializerRegistry PDR = ProviderDeserializerRegistry.getInstance();
        // The identifier must come before the provider's data, because readPacketData reads this
        // string first to pick the deserializer that then consumes the following data.
        buffer.method_10814(PDR.getTypeIdentifier(this.provider.getClass()));
        this.provider.writePacketData(buffer);
        buffer.method_10814(PDR.getTypeIdentifier(this.count.getClass()));
        this.count.writePacketData(buffer);
        buffer.writeBoolean(this.matchNBT);

    }

    @Override
    public void readPacketData(class_2540 buffer) {
        ProviderDeserializerRegistry PDR = ProviderDeserializerRegistry.getInstance();
        // Reads follow write order strictly: stack provider identifier and data, count provider
        // identifier and data, then the flag; any reordering would hand data to the wrong
        // deserializer.
        ProviderDeserializer ppd = PDR.getFromType(buffer.method_19772());
        this.provider = ppd.createFromPacket(buffer);
        ProviderDeserializer cpd = PDR.getFromType(buffer.method_19772());
        this.count = cpd.createFromPacket(buffer);
        this.matchNBT = buffer.readBoolean();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String toString() {
        return "{stack_provider:" + this.provider + ",count_provider:" + this.count + "}";
    }
}
