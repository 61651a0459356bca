/*
 * Matches against the members of a tag named by a VLID rather than a single value. request
 * resolves the tag key through TagUtil and fills a list of holders according to the selector
 * inherited from TagIngredient, optionally filtered by the inherited properties strings. It then
 * turns each holder's comp_349 value into a class_1799 of amount one. test succeeds when any
 * requested option passes method_7984 against the candidate. The packet methods carry the tag and
 * count after a type identifier.
 */
package com.ixnotec.vlibmc.dataregistry.ingredient.item;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.ingredient.Ingredient;
import com.ixnotec.vlibmc.dataregistry.ingredient.TagIngredient;
import com.ixnotec.vlibmc.util.game.TagUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

public class ItemTagIngredient extends TagIngredient<class_1799> {

    private VLID tag;
    private int count;

    public ItemTagIngredient(@NotNull VLID tag, int count, Ingredient.TagIngredientType selector) {
        super(selector);
        this.tag = tag;
        this.count = count;
    }

    public ItemTagIngredient(@NotNull VLID tag, int count, Ingredient.TagIngredientType selector, String[] values) {
        super(selector, values);
        this.tag = tag;
        this.count = count;
    }

    /**
     * The key is looked up again on every call rather than cached; a null key makes request return
     * an empty list, getTotalTagEntries return 0 and isValid return false.
     */
    private class_6862<class_1792> getTag() {
        return TagUtil.getItemTagKey(tag);
    }

    public ItemTagIngredient(class_2540 packet) {
        super(packet);
    }

    @Override
    public long getTotalTagEntries() {
        class_6862<class_1792> tag = this.getTag();
        // A missing tag counts as zero entries instead of being passed to getItemValueCount.
        return tag != null ? TagUtil.getItemValueCount(tag) : 0L;
    }

    @Override
    public boolean test(@NotNull ConditionContainerProvider provider, class_1799 test) {
        // Matching uses method_7984 alone against each option and stops at the first hit; an empty
        // option list, for example from a missing tag, gives false.
        List<class_1799> options = this.request(provider);
        for (class_1799 is : options) {
            if (class_1799.method_7984(is, test)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<class_1799> request(@NotNull ConditionContainerProvider provider) {
        requestAmount(provider);
        class_6862<class_1792> tag = this.getTag();
        if (tag == null) {
            return Collections.emptyList();
        }

        List<class_6880<class_1792>> list = Lists.newArrayList();

        switch (this.selector) {
            case ALL_WHITELISTED:
                // With an empty properties array this falls back to the unfiltered addItemAll, so
                // ALL_WHITELISTED with no entries behaves the same as ALL.
                if (properties.length > 0) {
                    TagUtil.addItemAllWhitelisted(tag, list, properties);
                } else {
                    TagUtil.addItemAll(tag, list);
                }
                break;
            case ALL:
                TagUtil.addItemAll(tag, list);
                break;
            case FIRST_WHITELISTED:
                // Likewise, FIRST_WHITELISTED with no properties behaves the same as FIRST.
                if (properties.length > 0) {
                    TagUtil.addItemFirstWhitelisted(tag, list, properties);
                } else {
                    TagUtil.addItemFirst(tag, list);
                }
                break;
            case FIRST:
                TagUtil.addItemFirst(tag, list);
                break;
            // The preferred and blacklist selectors pass properties even when the array is empty,
            // leaving that case to TagUtil.
            case FIRST_PREFERRED:
                TagUtil.addItemFirstPreferred(tag, list, properties);
                break;
            case FIRST_WITH_BLACKLIST:
                TagUtil.addItemFirstWithBlacklist(tag, list, properties);
                break;
            case ALL_WITH_BLACKLIST:
                TagUtil.addItemAllWithBlacklist(tag, list, properties);
                break;
            // A selector not listed leaves the holder list empty, so request returns no options
            // and test returns false.
            default:
                break;
        }

        List<class_1799> stacks = Lists.newArrayList();
        list.forEach(h -> {
            // Each option is built with amount one regardless of count; the count is exposed only
            // through requestAmount.
            stacks.add(new class_1799(h.comp_349(), 1));
        });

        return stacks;
    }

    @Override
    public int requestAmount(@NotNull ConditionContainerProvider provider) {
        return this.count;
    }

    @Override
    public void writeOtherPacketData(class_2540 buffer) {
        buffer.method_10814(this.getFromClass(getClass()));
        // The tag goes before the count, which is the order readOtherPacketData reads them back.
        buffer.method_10812(tag);
        buffer.writeInt(count);
    }

    @Override
    public void readOtherPacketData(class_2540 buffer) {
        this.tag = VLID.from(buffer.method_10810());
        this.count = buffer.readInt();
    }

    @Override
    public boolean isValid() {
        class_6862<class_1792> tag = this.getTag();
        // Valid only when the key resolves and TagUtil reports at least one entry, so an existing
        // but empty tag is treated as invalid.
        return tag != null && TagUtil.getItemValueCount(tag) > 0;
    }


    @Override
    public String toString() {
        return "{tag:" + this.tag.toString() + ",count:" + this.count + "}";
    }
}
