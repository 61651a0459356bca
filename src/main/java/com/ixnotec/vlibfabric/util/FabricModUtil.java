/*
 * Fabric implementation of IModUtil. Loader queries for mod presence and the game and config
 * directories go to the FabricLoader singleton, and the side comes from LoaderUtil. Text is
 * localized through the client I18n table, and network handlers and creative tabs are built as
 * Fabric classes.
 */
package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlib.util.local.ILocalizer;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibfabric.mod.FabricCreativeTab;
import com.ixnotec.vlibfabric.network.FabricNetworkHandler;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.mod.IModUtil;
import com.ixnotec.vlibmc.mod.base.ICreativeTab;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class FabricModUtil implements IModUtil {

	@Override
	public String getModLoaderID() {
		// Fixed id that tells shared code which loader it runs on.
		return "fabric";
	}

	/**
	 * Resolves through the client language table, so it is only usable on the physical client.
	 */
	public final ILocalizer LOCALIZER = new ILocalizer() {

		@Override
		public String toLoc(String key) {
			return I18n.m_118938_(key);
		}
	};

	@Override
	public Side getSide() {
		return LoaderUtil.getSide();
	}

	@Override
	public boolean isModLoaded(String modid) {
		return FabricLoader.getInstance().isModLoaded(modid);
	}

	@Override
	public Path getGameDirectory() {
		return FabricLoader.getInstance().getGameDir();
	}

	@Override
	public Path getConfigDirectory() {
		return FabricLoader.getInstance().getConfigDir();
	}

	@Override
	public ILocalizer getLocalizer() {
		// Each call returns the same localizer instance, held in the public field.
		return this.LOCALIZER;
	}

	@Override
	public INetworkHandler createNetworkHandler(VLID channel) {
		// Each call builds a new handler for the channel; nothing here caches it.
		return new FabricNetworkHandler(channel);
	}

	@Override
	public <T extends ICreativeTab> T createCreativeTab(VLID id, Component title, Provider<ItemStack> iconProvider) {
		// The cast is unchecked, so a T other than a supertype of FabricCreativeTab fails with
		// ClassCastException where the caller assigns the result.
		return (T) new FabricCreativeTab(id, title, iconProvider);
	}

}
