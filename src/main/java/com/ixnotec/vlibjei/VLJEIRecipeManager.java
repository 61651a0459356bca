/*
 * Answers JEI's recipe lookups for the registered categories by querying each category's
 * searchable registry, using the registry's own ID. getRecipeTypes picks the categories whose
 * registry matches the focused ingredient in the focus role. getRecipes then pulls the matching
 * recipes for one category, or, with no focus, all of that category's recipes. The category map is
 * filled through addCategory before JEI starts querying it.
 */
package com.ixnotec.vlibjei;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlibjei.category.VLJEIRecipeCategory;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.advanced.IRecipeManagerPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;

public class VLJEIRecipeManager implements IRecipeManagerPlugin {

    /**
     * Keyed by recipe type and holding at most one category per type; the plugin also reads it
     * during its registration stages.
     */
    protected Map<RecipeType<?>, VLJEIRecipeCategory<?, ?>> categoryMap;

    public VLJEIRecipeManager() {
        this.categoryMap = Maps.newHashMap();
    }

    public void addCategory(VLJEIRecipeCategory<?, ?> recipeCategory) {
        // Null and an already present recipe type are both ignored, so a second category with the
        // same type never replaces the first.
        if (recipeCategory == null || this.categoryMap.containsKey(recipeCategory.getRecipeType())) {
            return;
        }
        this.categoryMap.put(recipeCategory.getRecipeType(), recipeCategory);
    }

    /**
     * Collects the recipe type of every category whose registry reports a match for the focused
     * ingredient in that role. With a role other than input, output or catalyst, the list comes
     * back empty.
     */
    @Override
    public final <V> List<RecipeType<?>> getRecipeTypes(IFocus<V> iFocus) {
        List<RecipeType<?>> cats = Lists.newArrayList();
        if (iFocus.getRole() == RecipeIngredientRole.INPUT) {
            for (VLJEIRecipeCategory<?, ?> cat : this.categoryMap.values()) {

                if (cat.getRegistry().hasWithInput(cat.getRegistryID(), iFocus.getTypedValue().getIngredient())) {
                    cats.add(cat.getRecipeType());
                }
            }
        } else if (iFocus.getRole() == RecipeIngredientRole.OUTPUT) {
            //Handle output focus
            for (VLJEIRecipeCategory<?, ?> cat : this.categoryMap.values()) {

                if (cat.getRegistry().hasWithOutput(cat.getRegistryID(), iFocus.getTypedValue().getIngredient())) {
                    cats.add(cat.getRecipeType());
                }
            }
        } else if (iFocus.getRole() == RecipeIngredientRole.CATALYST) {
            //Handle catalyst focus
            for (VLJEIRecipeCategory<?, ?> cat : this.categoryMap.values()) {

                if (cat.getRegistry().hasWithCatalyst(cat.getRegistryID(), iFocus.getTypedValue().getIngredient())) {
                    cats.add(cat.getRecipeType());
                }
            }
        }

        return cats;
    }

    /**
     * Only categories whose type is in the map are answered here; any other category gets an empty
     * list.
     */
    @Override
    public <T, V> List<T> getRecipes(IRecipeCategory<T> iRecipeCategory, IFocus<V> iFocus) {
        if (this.categoryMap.containsKey(iRecipeCategory.getRecipeType())) {

            // The map holds only VLJEIRecipeCategory instances, each stored under its own type, so
            // a category whose type is found is treated as one.
            VLJEIRecipeCategory<T, ?> cat = (VLJEIRecipeCategory<T, ?>) iRecipeCategory;
            Collection<T> recipes = null;

            if (iFocus.getRole() == RecipeIngredientRole.INPUT) {

                // The registry hands back any Collection, so it is copied into a list below.
                recipes = cat.getRegistry().getFromInput(cat.getRegistryID(), iFocus.getTypedValue().getIngredient());

            } else if (iFocus.getRole() == RecipeIngredientRole.OUTPUT) {

                recipes = cat.getRegistry().getFromOutput(cat.getRegistryID(), iFocus.getTypedValue().getIngredient());

            } else if (iFocus.getRole() == RecipeIngredientRole.CATALYST) {

                recipes = cat.getRegistry().getFromCatalyst(cat.getRegistryID(), iFocus.getTypedValue().getIngredient());

            }

            // Null and empty results both fall through to the empty list; for example, a role with
            // no branch above leaves recipes null.
            if (recipes != null && recipes.size() > 0) {
                return Lists.newArrayList(recipes);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public final <T> List<T> getRecipes(IRecipeCategory<T> iRecipeCategory) {
        if (this.categoryMap.containsKey(iRecipeCategory.getRecipeType())) {

            VLJEIRecipeCategory<T, ?> cat = (VLJEIRecipeCategory<T, ?>) iRecipeCategory;
            // Unlike the focused lookup, no extra copy is made here, since getAllRecipes already
            // builds a new list on each call.
            List<T> recipes = cat.getAllRecipes();
            if (recipes != null && recipes.size() > 0) {
                return recipes;
            }
        }
        return Collections.emptyList();
    }

}
