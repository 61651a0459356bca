/*
 * Keeps one client-side registry that maps screen ids to ScreenBuilder instances. Builders are
 * added through register, and openScreen later looks an id up, builds the screen from the given
 * player and tag data, and passes it to the Minecraft client call. An id must be registered before
 * openScreen is called with it, or openScreen throws.
 */
package com.ixnotec.vlibmc.ui.screenhandler;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.annotations.NotNull;

import java.util.Objects;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class ClientScreenHandler {

	protected static final ClientScreenHandler INST = new ClientScreenHandler();

	public static ClientScreenHandler get() {

		return INST;

	}


	/*
	 	Data / Members
	 */

	protected final ConcurrentMap<ResourceLocation, ScreenBuilder> builderMap;


	/*
		Constructor
	 */

	private ClientScreenHandler() {

		this.builderMap = Maps.newConcurrentMap();

	}

	/*
		Front-End
	 */

	public void register(@NotNull ResourceLocation resourceLocation, @NotNull ScreenBuilder builder) {

		Objects.requireNonNull(resourceLocation);
		Objects.requireNonNull(builder);

		// A second registration for an id throws instead of replacing the first builder.
		if(this.builderMap.containsKey(resourceLocation)) {

			throw new RuntimeException("Cannot register same client screen twice");

		}

		this.builderMap.put(resourceLocation, builder);

	}

	public void openScreen(ResourceLocation resourceLocation, Player player, CompoundTag data) {

		if(!this.builderMap.containsKey(resourceLocation)) {

			throw new RuntimeException("Missing registry entry for screen: "+resourceLocation+". Please register inside clientside register method.");

		}

		Minecraft.m_91087_().m_91152_(this.builderMap.get(resourceLocation).build(player, data));

	}

}
