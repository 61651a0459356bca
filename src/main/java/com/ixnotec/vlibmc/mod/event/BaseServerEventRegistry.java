package com.ixnotec.vlibmc.mod.event;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Action1a;

import java.util.concurrent.ConcurrentMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;

/**
 * Server-side listeners. Each event kind has its own map and counter. The counter value becomes
 * the key, so no listener is replaced by a later one.
 */
public abstract class BaseServerEventRegistry {

	//ServerStarted
	private volatile int serverStartedCount;
	private volatile ConcurrentMap<Integer, Action1a<ServerStartedData>> serverStarted;
	//ServerStopped
	private volatile int serverStoppedCount;
	private volatile ConcurrentMap<Integer, Action1a<ServerStoppedData>> serverStopped;
	//SaveDataLoaded
	private volatile int worldLoadedCount;
	/**
	 * Save-data listeners live here, counted by worldLoadedCount.
	 */
	private volatile ConcurrentMap<Integer, Action1a<SaveDataLoadedData>> worldLoaded;
	//PlayerLoggedIn
	private volatile int playerLoggedInCount;
	private volatile ConcurrentMap<Integer, Action1a<PlayerLoggedInData>> playerLoggedIn;


	public BaseServerEventRegistry() {

		this.serverStartedCount = 0;
		this.serverStarted = Maps.newConcurrentMap();

		this.serverStoppedCount = 0;
		this.serverStopped = Maps.newConcurrentMap();

		this.worldLoadedCount = 0;
		this.worldLoaded = Maps.newConcurrentMap();

		this.playerLoggedInCount = 0;
		this.playerLoggedIn = Maps.newConcurrentMap();
	}


	/**
	 * Register a new event to run when the server starts <br>
	 * @param event The logic to execute on the event
	 */
	public void registerServerStarted(Action1a<ServerStartedData> event) {
		if (event == null) return;
		// Post-increment gives the first listener key 0, the second 1, and so on. A null returns
		// before a number is used, so none is skipped.
		this.serverStarted.put(serverStartedCount++, event);
	}

	/**
	 * Register a new event to run when a server stops <br>
	 * @param event The logic to execute on the event
	 */
	public void registerServerStopped(Action1a<ServerStoppedData> event) {
		if (event == null) return;
		this.serverStopped.put(serverStoppedCount++, event);
	}

	/**
	 * Register a new event to run when the save data is loaded <br>
	 * @param event The logic to execute on the event
	 */
	public void registerSaveDataLoaded(Action1a<SaveDataLoadedData> event) {
		if (event == null) return;
		this.worldLoaded.put(worldLoadedCount++, event);
	}

	/**
	 * Register a new event to run when a player is logged in <br>
	 * @param event The logic to execute when a player is logged in
	 */
	public void registerPlayerLoggedIn(Action1a<PlayerLoggedInData> event) {
		if (event == null) return;
		this.playerLoggedIn.put(playerLoggedInCount++, event);
	}

	/**
	 * Every started listener gets the same data object. The method is final, so subclasses can
	 * fire the event but not change how it is passed on.
	 */
	protected final void executeServerStartedEvent(ServerStartedData serverStartedData) {
		serverStarted.forEach((k, v) -> {
			v.execute(serverStartedData);
		});
	}

	/**
	 * The same rule applies: each stopped listener gets one shared data object. An exception ends
	 * the loop.
	 */
	protected final void executeServerStoppedEvent(ServerStoppedData serverStoppedData) {
		serverStopped.forEach((k, v) -> {
			v.execute(serverStoppedData);
		});
	}

	protected final void executeSaveDataLoadedEvent(SaveDataLoadedData saveDataLoadedData) {
		worldLoaded.forEach((k, v) -> {
			v.execute(saveDataLoadedData);
		});
	}

	protected final void executePlayerLoggedInEvent(PlayerLoggedInData playerLoggedInData) {
		playerLoggedIn.forEach((k, v) -> {
			v.execute(playerLoggedInData);
		});
	}

	// Custom Data

	public static class ServerStartedData {

		/**
		 * Has no fields. The event itself is the information.
		 */
		public ServerStartedData() {

		}
	}

	public static class ServerStoppedData {
		public ServerStoppedData() {

		}
	}

	public static class SaveDataLoadedData {
		/**
		 * The level whose save data was loaded, as given by the caller.
		 */
		private LevelAccessor level;

		public SaveDataLoadedData(LevelAccessor levelAccessor) {
			this.level = levelAccessor;
		}

		public LevelAccessor getLevel() {
			return this.level;
		}

	}

	/**
	 * The data supplied in the PlayerLoggedIn Event
	 */
	public static class PlayerLoggedInData {

		private ServerPlayer player;

		public PlayerLoggedInData(ServerPlayer player) {
			this.player = player;
		}

		public ServerPlayer getPlayer() {
			return player;
		}
	}

}
