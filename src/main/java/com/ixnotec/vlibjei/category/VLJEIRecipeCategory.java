/*
 * Base JEI category that ties one recipe type to a searchable registry. The recipe manager queries
 * that registry, under the registry's own ID, for input, output, catalyst and full listings.
 */
package com.ixnotec.vlibjei.category;

import com.google.common.collect.Lists;
import com.ixnotec.vlibmc.data.recipe.base.ISearchableRegistry;
import com.ixnotec.vlibmc.util.client.ComponentUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;

import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;

/**
 * Goal: Wrap jei recipe category with all its requirements
 */

public abstract class VLJEIRecipeCategory<T, REG extends ISearchableRegistry<T>> implements IRecipeCategory<T> {

	protected final IGuiHelper guiHelper;
	protected final RecipeType<T> recipeType;
	protected final Component title;

	public VLJEIRecipeCategory(IGuiHelper guiHelper, RecipeType<T> recipeType) {
		this.guiHelper = guiHelper;
		this.recipeType = recipeType;
		// The title is a translation key built once from the type's UID, as jei. plus the
		// m_135827_ result, a dot, the m_135815_ result and .title.
		this.title = ComponentUtil.createTranslated("jei." + recipeType.getUid().m_135827_() + "." + recipeType.getUid().m_135815_() + ".title");
	}

	/**
	 * Subclasses supply the registry; getAllRecipes and getRegistryID both call this each time
	 * they are used.
	 */
	public abstract REG getRegistry();

	@Override
	public Component getTitle() {
		return this.title;
	}

	@Override
	public RecipeType<T> getRecipeType() {
		return this.recipeType;
	}

	/**
	 * Copies the registry's collection into a new list, so changes to the returned list do not
	 * reach the registry.
	 */
	public List<T> getAllRecipes() {
		return Lists.newArrayList(this.getRegistry().getAll(this.getRegistryID()));
	}


	public VLID getRegistryID() {
		return this.getRegistry().getID();
	}
}
