package com.ixnotec.vlibmc.mod.event;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Action1a;

import java.util.concurrent.ConcurrentMap;

import net.minecraft.client.Minecraft;

public abstract class BaseClientEventRegistry {

	/**
	 * Listeners keyed by registration number. The counter gives each listener a fresh key, so none
	 * is overwritten.
	 */
	private volatile ConcurrentMap<Integer, Action1a<ClientLoadedData>> clientLoaded;
	private volatile int gameLoadedCount;

	public BaseClientEventRegistry() {
		this.clientLoaded = Maps.newConcurrentMap();
		this.gameLoadedCount = 0;
	}

	/**
	 * Register a new event to run when the client gets loaded <br>
	 * @param event The logic to execute on the event
	 */
	public void registerClientLoaded(Action1a<ClientLoadedData> event) {
		if (event == null) return;
		// Post-increment gives the first listener key 0 and the next 1. A null returns before the
		// counter moves.
		clientLoaded.put(gameLoadedCount++, event);
	}

	/**
	 * Every listener gets the same data object. A listener that throws stops the rest.
	 */
	protected void executeClientLoadedEvent(ClientLoadedData data) {
		clientLoaded.forEach((k, v) -> {
			v.execute(data);
		});
	}

	/**
	 * The data supplied in the ClientLoaded Event
	 */
	public static class ClientLoadedData {

		private Minecraft client;

		public ClientLoadedData(Minecraft client) {
			this.client = client;
		}

		public Minecraft getClient() {
			return client;
		}
	}

}
