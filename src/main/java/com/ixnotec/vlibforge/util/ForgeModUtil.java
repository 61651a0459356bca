/*
 * Answers loader questions for the shared mod utility interface on Forge: loader id, side, loaded
 * mods, game and config paths, localization, network handlers and creative tabs. Each method
 * forwards to a Forge or game call, and the only state is one localizer per instance.
 */
package com.ixnotec.vlibforge.util;

import com.ixnotec.vlib.util.local.ILocalizer;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibforge.mod.ForgeCreativeTab;
import com.ixnotec.vlibforge.network.ForgeNetworkHandler;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.mod.IModUtil;
import com.ixnotec.vlibmc.mod.base.ICreativeTab;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.nio.file.Path;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.forgespi.Environment;

public class ForgeModUtil implements IModUtil {

	@Override
	public String getModLoaderID() {
		return "forge";
	}

	/**
	 * One localizer per instance; each key is passed straight to the game's I18n lookup.
	 */
	public final ILocalizer LOCALIZER = new ILocalizer() {

		@Override
		public String toLoc(String key) {
			return I18n.m_118938_(key);
		}
	};

	@Override
	public Side getSide() {
		// Any dist other than client is reported as server.
		return Environment.get().getDist() == Dist.CLIENT ? Side.CLIENT : Side.SERVER;
	}

	@Override
	public boolean isModLoaded(String modid) {
		return ModList.get().isLoaded(modid);
	}

	@Override
	public Path getGameDirectory() {
		return FMLLoader.getGamePath();
	}

	@Override
	public Path getConfigDirectory() {
		// The config folder sits directly under the game directory; for a game directory /game
		// this gives /game/config.
		return Path.of(this.getGameDirectory().toString(), "config");
	}

	@Override
	public ILocalizer getLocalizer() {
		return this.LOCALIZER;
	}

	@Override
	public INetworkHandler createNetworkHandler(VLID channel) {
		return new ForgeNetworkHandler(channel);
	}

	@Override
	public <T extends ICreativeTab> T createCreativeTab(VLID id, Component title, Provider<ItemStack> iconProvider) {
		// Unchecked cast: the type the caller expects for T must accept a ForgeCreativeTab, or the
		// assignment at the call site throws ClassCastException.
		return (T) new ForgeCreativeTab(id, title, iconProvider);
	}

}
