/*
 * A creative tab with an id and a title that takes entries in three forms: item registry objects,
 * block registry objects or item stack providers. CreativeTabRegistry forwards its addToTab calls
 * to these add methods.
 */
package com.ixnotec.vlibmc.mod.base;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.util.intefaces.IProvideID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public interface ICreativeTab extends IProvideID {

	Component getTitle();

	void add(BlockRegObject<? extends Block> o);

	void add(RegObject<? extends Item> o);

	void add(Provider<ItemStack> is);
}
