/*
 * Holds crushing recipes in insertion order and finds them by comparing items. A reload clears the
 * map and then copies the loaded recipes in. Lookups by input or output compare only the item of
 * an ItemStack, and the id argument is ignored throughout. The static INSTANCE is filled at class
 * load with two recipes and a furnace catalyst.
 */
package com.ixnotec.vlibjei;

import com.ixnotec.vlibmc.data.recipe.SearchableRecipeRegistry;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

/**
 * A calling mod's searchable registry of crushing recipes, matched by item.
 */
public class CrushingRegistry extends SearchableRecipeRegistry<CrushingRecipe> {

    /**
     * The mod's registry, loaded as a data-pack load leaves it: two recipes, and the furnace as
     * the catalyst that makes them.
     */
    public static final CrushingRegistry INSTANCE = new CrushingRegistry();

    static {
        // Insertion order makes iron come before gold, and the lookups return recipes in that
        // order.
        Map<VLID, CrushingRecipe> loaded = new LinkedHashMap<>();
        loaded.put(new VLID("testmod", "iron"), new CrushingRecipe(stack("minecraft:iron_ingot"), stack("minecraft:diamond")));
        loaded.put(new VLID("testmod", "gold"), new CrushingRecipe(stack("minecraft:gold_ingot"), stack("minecraft:diamond_sword")));
        // reloadData is expected to call clearForNewData and then loadDataIntoRegistry with this
        // map.
        INSTANCE.reloadData(loaded);
        INSTANCE.addCatalyst(VLID.from("minecraft:furnace"));
    }

    /**
     * Declared after the static block, but as an instance field it is set up in the constructor,
     * before the block uses INSTANCE.
     */
    private final Map<VLID, CrushingRecipe> recipes = new LinkedHashMap<>();

    public CrushingRegistry() {
        super("testmod", "crushing", CrushingRecipe.class);
    }

    /**
     * Builds a single item from a "namespace:path" id.
     */
    static ItemStack stack(String id) {
        return new ItemStack(RegistryUtil.getItemFromID(VLID.from(id)));
    }

    /**
     * On a clash the later recipe wins and the earlier one is dropped.
     */
    @Override
    protected CrushingRecipe mergeNoOverride(CrushingRecipe left, CrushingRecipe right) {
        return right;
    }

    @Override
    protected void clearForNewData() {
        this.recipes.clear();
    }

    @Override
    protected void loadDataIntoRegistry(Map<VLID, CrushingRecipe> loaded) {
        this.recipes.putAll(loaded);
    }

    @Override
    public Collection<CrushingRecipe> getAllRecipes(VLID id) {
        // Returns the live values view of the map, not a copy, whatever id is passed.
        return this.recipes.values();
    }

    @Override
    public Collection<CrushingRecipe> getAll(VLID id) {
        return this.getAllRecipes(id);
    }

    @Override
    public Collection<CrushingRecipe> getFromInput(VLID id, Object input) {
        // Only the item is compared, so count and tag do not matter; an input that is not an
        // ItemStack matches nothing and gives an empty list.
        return this.recipes.values().stream().filter(r -> input instanceof ItemStack s && s.m_41720_() == r.input.m_41720_()).toList();
    }

    @Override
    public Collection<CrushingRecipe> getFromOutput(VLID id, Object search) {
        return this.recipes.values().stream().filter(r -> search instanceof ItemStack s && s.m_41720_() == r.output.m_41720_()).toList();
    }

    @Override
    public boolean hasWithInput(VLID id, Object input) {
        // Runs the full filter and checks for an empty result.
        return !this.getFromInput(id, input).isEmpty();
    }

    @Override
    public boolean hasWithOutput(VLID id, Object search) {
        return !this.getFromOutput(id, search).isEmpty();
    }
}
