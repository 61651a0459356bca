/*
 * Contract for creating creative tabs by id with a title and an icon provider, then adding items,
 * blocks or item stack providers to a tab by its id. In CreativeTabRegistry, adding to an id that
 * has no tab does nothing, so create the tab first.
 */
package com.ixnotec.vlibmc.mod.base;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public interface IRegisterCreativeTabs {

    void createCreativeTab(@NotNull VLID id, @NotNull Component title, @NotNull Provider<ItemStack> iconProvider);

    void addToTab(@NotNull VLID tab, @NotNull RegObject<? extends Item> ... items );

    void addToTab(@NotNull VLID tab, @NotNull BlockRegObject<? extends Block> ... blocks);

    void addToTab(@NotNull VLID tab, @NotNull Provider<ItemStack> ... itemStacks);

}
