package com.ixnotec.vlibmc.io.network;

import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.side.Side;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Context handed to a packet handler. getSender may be null, for example on a client, so check it
 * before use.
 */
public interface IContext {
    
	/**
	 * Add the task to the main thread task queue
	 * @param task
	 */
	void queueWork(Runnable task);
	
	/**
	 * Get the player that sent the packet (server side only)
	 */
	@Nullable
	Player getSender();
	
	/**
	 * Get the side that sent the packet. This is the end point, on the receiving end.
	 * It does not mean the side that receives the packet should be opposite.
	 */
	Side getOriginSide();
	
	/**
	 * Get the level where the packet was sent to (server or client)
	 */
	Level getLevel();
}
