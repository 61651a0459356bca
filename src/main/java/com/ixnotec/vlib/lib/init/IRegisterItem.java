/*
 * Lets an object add its items to the item registry event.
 */
package com.ixnotec.vlib.lib.init;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;

public interface IRegisterItem {

	public void registerItems(RegistryEvent.Register<Item> itemEvent);

}
