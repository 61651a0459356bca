/*
 * Holds, for level load and for level unload, a concurrent map of callbacks keyed by an integer
 * count, and defines the payload each event carries. The constructor starts each count at zero
 * with an empty map; LevelLoadedData wraps the level accessor, and LevelUnloadedData carries
 * nothing.
 */
package com.ixnotec.vlibmc.mod.event;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Action1a;

import java.util.concurrent.ConcurrentMap;

import net.minecraft.world.level.LevelAccessor;

public abstract class BaseCommonEventRegistry {

	//LevelLoad
	private volatile int levelLoadedCount;
	private volatile ConcurrentMap<Integer, Action1a<LevelLoadedData>> levelLoaded;
	//LevelUnload
	private volatile int levelUnloadedCount;
	private volatile ConcurrentMap<Integer, Action1a<LevelUnloadedData>> levelUnloaded;

	public BaseCommonEventRegistry() {
		levelLoadedCount = 0;
		levelLoaded = Maps.newConcurrentMap();
		levelUnloadedCount = 0;
		levelUnloaded = Maps.newConcurrentMap();
	}

	/**
	 * Data of an "On Level Load"
	 */
	public static class LevelLoadedData {

		private LevelAccessor levelAccessor;

		public LevelLoadedData(LevelAccessor levelAccessor) {
			this.levelAccessor = levelAccessor;
		}

		public LevelAccessor getLevel() {
			return levelAccessor;
		}
	}

	/**
	 * Data of an "On Level Unload"
	 */
	public static class LevelUnloadedData {

		public LevelUnloadedData() {

		}
	}


}
