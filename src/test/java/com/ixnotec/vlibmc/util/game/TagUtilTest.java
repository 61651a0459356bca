/*
 * Builds an item tag holding one item from another namespace and one vanilla item, then checks the
 * TagUtil queries and every TagSelector mode against it. The tag's values are bound in a fixed
 * order, TIN then IRON. Each selector result is compared as an ordered list, so the first-item
 * selectors rely on that order.
 */
package com.ixnotec.vlibmc.util.game;

import com.ixnotec.vlibmc.data.value.base.TagSelector;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TagUtilTest {

    /**
     * Registered in the item registry under the othermod namespace, so the tag has values in two
     * namespaces.
     */
    private static final Item TIN = Registry.m_122961_(BuiltInRegistries.f_257033_, new ResourceLocation("othermod", "tin_ingot"), new Item(new Item.Properties()));
    private static final Item IRON = RegistryUtil.getItemFromID(VLID.from("minecraft:iron_ingot"));
    private static final TagKey<Item> INGOTS = TagUtil.getItemTagKey(new ResourceLocation("c", "ingots"));

    static {
        // Runs after the fields above in textual order, so TIN, IRON and INGOTS already exist
        // here.
        BuiltInRegistries.f_257033_.bindTags(Map.of(INGOTS, List.of(TIN.m_204114_(), IRON.m_204114_())));
    }

    /**
     * addSelectedItems appends into the list, and the holders are turned back into items for
     * comparison.
     */
    private static List<Item> select(TagSelector selector, String... namespaces) {
        List<Holder<Item>> list = new ArrayList<>();
        TagUtil.addSelectedItems(INGOTS, list, selector, namespaces);
        return list.stream().map(Holder::m_203334_).toList();
    }

    @Test
    void queriesAndSelectsTheValuesOfATag() {
        assertEquals(2, TagUtil.getItemValueCount(INGOTS));
        assertTrue(TagUtil.tagHasItem(INGOTS, TIN));
        // An item that is not bound to the tag.
        assertFalse(TagUtil.tagHasItem(INGOTS, Items.f_42415_));
        assertEquals(List.of(IRON), TagUtil.getItemsWithNamespace(INGOTS, "minecraft").stream().map(Holder::m_203334_).toList());

        assertEquals(List.of(TIN, IRON), select(TagSelector.ALL));
        // With no namespaces given, the whitelist lets both items through.
        assertEquals(List.of(TIN, IRON), select(TagSelector.ALL_WHITELISTED));
        assertEquals(List.of(IRON), select(TagSelector.ALL_WITH_BLACKLIST, "othermod"));
        assertEquals(List.of(TIN), select(TagSelector.FIRST));
        assertEquals(List.of(IRON), select(TagSelector.FIRST_WHITELISTED, "minecraft"));
        // The first namespace with a match wins: nomod has none, and minecraft gives IRON.
        assertEquals(List.of(IRON), select(TagSelector.FIRST_PREFERRED, "nomod", "minecraft"));
        // With no preferred match, the selector falls back to the tag's first value.
        assertEquals(List.of(TIN), select(TagSelector.FIRST_PREFERRED, "nomod"));
        // Blacklisting both namespaces leaves nothing.
        assertEquals(List.of(), select(TagSelector.FIRST_WITH_BLACKLIST, "othermod", "minecraft"));
    }
}
