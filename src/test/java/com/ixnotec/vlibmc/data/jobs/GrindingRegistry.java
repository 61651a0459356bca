/*
 * Keeps recipes in a public map by id, which the library fills by calling clearForNewData and then
 * loadDataIntoRegistry. Every search ignores the id argument and scans the whole map; inputs are
 * matched with test, outputs through request().contains.
 */
package com.ixnotec.vlibmc.data.jobs;

import com.ixnotec.vlibmc.data.recipe.SearchableRecipeRegistry;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A calling mod's registry: recipes by id; with no override, the lower pack's recipe stays.
 */
public class GrindingRegistry extends SearchableRecipeRegistry<GrindingRecipe> {

    /**
     * LinkedHashMap keeps load order, so getAllRecipes and the searches list recipes in that
     * order.
     */
    public final Map<VLID, GrindingRecipe> recipes = new LinkedHashMap<>();

    public GrindingRegistry(String regID) {
        super("testmod", regID, GrindingRecipe.class);
    }

    @Override
    protected GrindingRecipe mergeNoOverride(GrindingRecipe left, GrindingRecipe right) {
        // Returns the first argument unchanged; the override test expects the lower pack's diamond
        // recipe, with count 1, to survive.
        return left;
    }

    @Override
    protected void clearForNewData() {
        this.recipes.clear();
    }

    @Override
    protected void loadDataIntoRegistry(Map<VLID, GrindingRecipe> loaded) {
        this.recipes.putAll(loaded);
    }

    @Override
    public Collection<GrindingRecipe> getAllRecipes(VLID id) {
        // A copy, so callers cannot change the map through it.
        return List.copyOf(this.recipes.values());
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<GrindingRecipe> getFromInput(VLID id, Object input) {
        return this.recipes.values().stream().filter(r -> r.input.test(input)).toList();
    }

    @Override
    public Collection<GrindingRecipe> getFromOutput(VLID id, Object search) {
        // Matches with equals on each requested object against the searched one.
        return this.recipes.values().stream().filter(r -> r.output.request().contains(search)).toList();
    }

    @Override
    public boolean hasWithInput(VLID id, Object input) {
        return !this.getFromInput(id, input).isEmpty();
    }

    @Override
    public boolean hasWithOutput(VLID id, Object search) {
        return !this.getFromOutput(id, search).isEmpty();
    }

    @Override
    public Collection<GrindingRecipe> getAll(VLID id) {
        return this.getAllRecipes(id);
    }
}
