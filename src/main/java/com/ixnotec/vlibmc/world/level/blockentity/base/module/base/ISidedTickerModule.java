package com.ixnotec.vlibmc.world.level.blockentity.base.module.base;

/**
 * A module whose sided ticks come from a SidedTickerModule parent, which calls them after its own.
 * A plain Module never calls them, so it refuses to take one.
 */
public interface ISidedTickerModule extends ITickClient, ITickCommon, ITickServer {

}
