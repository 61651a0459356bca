package com.ixnotec.vliblegacy.recipe.preset;

import com.ixnotec.vliblegacy.recipe.ItemStackLookup;
import com.ixnotec.vliblegacy.recipe.VLRecipeRegistry;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * An item to value table. Built on {@link VLRecipeRegistry}, so it loads, migrates a legacy json,
 * and applies an override diff like any other table.
 *
 * <p>Values are looked up through an {@link ItemStackLookup}.
 */
public class ItemValueRegistry extends VLRecipeRegistry<ItemValueRecipe> {

    private final ItemStackLookup<Integer> lookup = new ItemStackLookup<>();

    /** Every stack a recipe names, keyed by registry name and metadata, for {@link #forEach}. */
    private final Map<String, Map.Entry<ItemStack, Integer>> stacks = new LinkedHashMap<>();

    public ItemValueRegistry(ResourceLocation id, String valueField, Supplier<? extends Collection<ItemValueRecipe>> defaults) {
        super(id, ItemValueRecipe.codec(valueField), defaults);
    }

    /** Returns the stack's value, or {@code 0} if it has none. */
    public int getValue(@Nullable ItemStack stack) {
        // Gives 0 both for a stack with no entry and for one whose value is 0. Use contains to
        // tell them apart.
        Integer value = lookup.get(stack);
        return value == null ? 0 : value;
    }

    public boolean contains(@Nullable ItemStack stack) {
        return lookup.contains(stack);
    }

    /** Calls the action once per value-bearing stack. */
    public void forEach(BiConsumer<ItemStack, Integer> action) {
        // Iterates the stacks map rather than lookup, so each registry name and metadata pair is
        // visited once, in table order.
        stacks.values().forEach(entry -> action.accept(entry.getKey(), entry.getValue()));
    }

    @Override
    protected void onLoaded(List<ItemValueRecipe> recipes) {
        lookup.clear();
        // Both are cleared together so a reload can't leave stale stacks in one of them.
        stacks.clear();
        for (ItemValueRecipe recipe : recipes) {
            for (ItemStack stack : recipe.getInput().getStacks()) {
                if (!stack.func_190926_b()) {
                    lookup.put(stack, recipe.getValue());
                    // A later recipe naming the same key replaces the value, but the entry keeps
                    // its first position in iteration order.
                    stacks.put(stack.func_77973_b().getRegistryName() + ":" + stack.func_77960_j(),
                            new AbstractMap.SimpleImmutableEntry<>(stack, recipe.getValue()));
                }
            }
        }
    }
}
