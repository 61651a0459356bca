package com.ixnotec.vlibmc.mod;

import com.ixnotec.vlib.util.local.ILocalizer;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.mod.base.ICreativeTab;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * What the mod loader tells the mod about itself: its side, its folders, other mods, and the
 * loader's own network handler and creative tabs.
 */
public interface IModUtil {

	public String getModLoaderID();

	public Side getSide();

	public default boolean isClient() {
		return this.getSide() == Side.CLIENT;
	}

	public default boolean isServer() {
		return this.getSide() == Side.SERVER;
	}

	public boolean isModLoaded(String modid);

	public Path getGameDirectory();

	public Path getConfigDirectory();

	public ILocalizer getLocalizer();

	public INetworkHandler createNetworkHandler(VLID channel);

	public <T extends ICreativeTab> T createCreativeTab(VLID id, Component title, Provider<ItemStack> iconProvider);

}
