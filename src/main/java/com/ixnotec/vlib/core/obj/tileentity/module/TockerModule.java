/*
 * Advances the tracker once per server tick, ignoring the tick count; client and common ticks do
 * nothing.
 */
package com.ixnotec.vlib.core.obj.tileentity.module;

import com.ixnotec.vlib.core.obj.tileentity.base.tick.MultiTicker;

public class TockerModule extends SidedTickerModule {
    /**
     * Must be set before the first server tick, because serverTick calls it without a check.
     */
    protected MultiTicker tracker;

    @Override
    public void serverTick(int ticks) {
        this.tracker.tick();
    }

    @Override
    public void clientTick(int ticks) {

    }

    @Override
    public void commonTick(int ticks) {

    }

    public static class Builder {

    }

}
