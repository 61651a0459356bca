/*
 * Builds block entity and menu types for the shared registry interface and keeps furnace fuel
 * values. Fuel values go into a concurrent map keyed by item, and a game bus listener added in the
 * constructor reads that map whenever a burn time is asked for.
 */
package com.ixnotec.vlibforge.util;

import com.google.common.collect.Maps;
import com.ixnotec.vlibmc.mod.registry.IRegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Map;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

public class ForgeRegistryUtil implements IRegistryUtil {

	@Override
	public <E extends BlockEntity, T extends BlockEntityType<E>, B extends Block> T createEntityType(VLID id,
			IRegistryUtil.BlockEntityBuilder<E> blockEntityBuilder, B... blocks) {
		// The id is not used here; the type is built from the creator and the given blocks.
		return (T) BlockEntityType.Builder.m_155273_(blockEntityBuilder::create, blocks).m_58966_(null);
	}

	@Override
	public <T extends AbstractContainerMenu> MenuType<T> createMenuType(VLID id,
			IRegistryUtil.MenuSupplierExtended<T> supplier) {
		// The menu factory is the extended supplier's create method.
		return IForgeMenuType.create(supplier::create);
	}

	/**
	 * Burn times in ticks, given to the furnace when it asks the game bus about a stack.
	 */
	private final Map<Item, Integer> fuelValues = Maps.newConcurrentMap();

	public ForgeRegistryUtil() {
		MinecraftForge.EVENT_BUS.addListener(this::fuelBurnTime);
	}

	@Override
	public <T extends ItemLike> void setFuelValue(T fuel, int value) {
		// The value is stored under the item this ItemLike gives, so a later call for the same
		// item replaces the earlier value.
		fuelValues.put(fuel.m_5456_(), value);
	}

	private void fuelBurnTime(FurnaceFuelBurnTimeEvent event) {
		Integer value = fuelValues.get(event.getItemStack().m_41720_());
		// Items with no stored value leave the event's burn time unchanged.
		if (value != null) {
			event.setBurnTime(value);
		}
	}

}
