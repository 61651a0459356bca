/*
 * Creates block and item property objects for the shared world utility on Forge. Each block
 * overload forwards its material and an optional dye color, map color or per-state color function
 * to the matching static factory on BlockBehaviour.Properties, while item properties start as a
 * fresh default Item.Properties.
 */
package com.ixnotec.vlibforge.util;

import com.ixnotec.vlibmc.world.IWorldUtil;

import java.util.function.Function;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public class ForgeWorldUtil implements IWorldUtil {

	@Override
	public BlockBehaviour.Properties createBlockProperties(Material mat) {
		return BlockBehaviour.Properties.m_60939_(mat);
	}

	@Override
	public BlockBehaviour.Properties createBlockProperties(Material mat, DyeColor color) {
		return BlockBehaviour.Properties.m_60941_(mat, color);
	}

	@Override
	public BlockBehaviour.Properties createBlockProperties(Material mat, MaterialColor matColor) {
		return BlockBehaviour.Properties.m_60944_(mat, matColor);
	}

	@Override
	public BlockBehaviour.Properties createBlockProperties(Material material, Function<BlockState, MaterialColor> colorFunction) {
		// The function is given to the factory as is and takes a BlockState to a MaterialColor.
		return BlockBehaviour.Properties.m_60947_(material, colorFunction);
	}

	@Override
	public Item.Properties createItemProperties() {
		// A new object each call, so changes made by one caller do not reach another.
		return new Item.Properties();
	}

}
