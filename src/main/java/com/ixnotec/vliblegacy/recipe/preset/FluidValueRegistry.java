package com.ixnotec.vliblegacy.recipe.preset;

import com.ixnotec.vliblegacy.recipe.VLRecipeRegistry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * A fluid to value table. Built on {@link VLRecipeRegistry}, so it loads, migrates a legacy json,
 * and applies an override diff like any other table.
 */
public class FluidValueRegistry extends VLRecipeRegistry<FluidValueRecipe> {

    /**
     * Keeps table order for forEach. If two recipes resolve to the same Fluid, the later value
     * wins.
     */
    private final Map<Fluid, Integer> lookup = new LinkedHashMap<>();

    public FluidValueRegistry(ResourceLocation id, String valueField, Supplier<? extends Collection<FluidValueRecipe>> defaults) {
        super(id, FluidValueRecipe.codec(valueField), defaults);
    }

    /** Returns the fluid's value, or {@code 0} if it has none. */
    public int getValue(@Nullable Fluid fluid) {
        // A null fluid and an unlisted one both give 0, the same as an entry whose value is 0. Use
        // contains to tell them apart.
        Integer value = fluid == null ? null : lookup.get(fluid);
        return value == null ? 0 : value;
    }

    public boolean contains(@Nullable Fluid fluid) {
        return fluid != null && lookup.containsKey(fluid);
    }

    public void forEach(BiConsumer<Fluid, Integer> action) {
        lookup.forEach(action);
    }

    @Override
    protected void onLoaded(List<FluidValueRecipe> recipes) {
        // Cleared first so a reload drops fluids that have left the table.
        lookup.clear();
        for (FluidValueRecipe recipe : recipes) {
            Fluid fluid = FluidRegistry.getFluid(recipe.getFluid());
            // Names FluidRegistry doesn't resolve are dropped here only. They stay in getRecipes
            // and the effective file.
            if (fluid != null) {
                lookup.put(fluid, recipe.getValue());
            }
        }
    }
}
