/*
 * Interface for recipe registries queried per VLID by a catalyst, input or output object, either
 * for the matching results or only for whether any match exist. It also tells whether an item
 * counts as a catalyst and lists the catalyst stacks.
 */
package com.ixnotec.vlibmc.data.recipe.base;

import com.ixnotec.vlibmc.util.intefaces.IProvideID;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collection;

import net.minecraft.world.item.ItemStack;

public interface ISearchableRegistry<RESULT> extends IProvideID {


    Collection<RESULT> getFromCatalyst(VLID id, Object catalyst);

    Collection<RESULT> getFromInput(VLID id, Object input);

    Collection<RESULT> getFromOutput(VLID id, Object search);


    boolean hasWithCatalyst(VLID id, Object catalyst);

    boolean hasWithInput(VLID id, Object input);

    boolean hasWithOutput(VLID id, Object search);


    Collection<RESULT> getAll(VLID id);


    boolean isCatalyst(Object item);

    Collection<ItemStack> getValidCatalysts();


}
