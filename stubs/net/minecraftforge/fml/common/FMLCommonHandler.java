// Stand-in for Forge 1.12's net.minecraftforge.fml.common.FMLCommonHandler: error reporting.
package net.minecraftforge.fml.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLCommonHandler {

	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private static final Logger LOGGER = LogManager.getLogger("FML");

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	/** Logs the error; when it must stop the game, throws it on. */
	public void raiseException(Throwable exception, String message, boolean stopGame) {
		LOGGER.error("{}: {}", message, exception.toString());
		if (stopGame) {
			throw new RuntimeException(message, exception);
		}
	}
}
