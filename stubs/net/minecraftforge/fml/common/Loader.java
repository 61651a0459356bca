// Stand-in for Forge 1.12's net.minecraftforge.fml.common.Loader: the config folder, which the host sets.
package net.minecraftforge.fml.common;

import java.io.File;

public class Loader {

	private static final Loader INSTANCE = new Loader();

	private File configDir = new File("config");

	public static Loader instance() {
		return INSTANCE;
	}

	public File getConfigDir() {
		return configDir;
	}

	/** Stand-in only: the host points the config folder at the game's. */
	public void setConfigDir(File configDir) {
		this.configDir = configDir;
	}
}
