/*
 * Callback that ClientScreenHandler uses to turn a player and tag data into a non-null screen.
 */
package com.ixnotec.vlibmc.ui.screenhandler;

import com.ixnotec.vlib.util.annotations.NotNull;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface ScreenBuilder {

	@NotNull
	Screen build(Player player, CompoundTag data);

}
