/*
 * Supplies the server-side and client-side GUI objects for a given player, both returned as plain
 * Object.
 */
package com.ixnotec.vliblegacy.client.gui;

import net.minecraft.entity.player.EntityPlayer;

public interface IGuiHandlingObject {

	Object getServerGuiElement(EntityPlayer player);

	Object getClientGuiElement(EntityPlayer player);
	
}
