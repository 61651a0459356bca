package com.ixnotec.vlibmc.world.level.blockentity.base.module;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.IModuleTick;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.ITickClient;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.ITickCommon;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.ITickServer;
import com.ixnotec.vlibmc.world.level.blockentity.base.nbt.ILoadNBTData;
import com.ixnotec.vlibmc.world.level.blockentity.base.nbt.ISaveNBTData;

/**
 * Static entry points that create each module builder and, in the overloads, pre-set its tick,
 * save and load handlers by chaining the builder's own setters. The builder constructors are
 * protected, so code outside this package and the subclasses gets builders through these methods.
 * Each call returns a new, independent builder.
 */
public class ModuleBuilders {
    public static Module.Builder module(){ return new Module.Builder(); }
    public static Module.Builder module(final ISaveNBTData s, final ILoadNBTData l){ return module().save(s).load(l); }
    public static Module.Builder module(final IModuleTick t, final ISaveNBTData s, final ILoadNBTData l){ return module().tick(t).save(s).load(l); }
    /**
     * With no disabler given, the provider passed on to the acceleration disabler always answers
     * true.
     */
    public static NoAccelerationModule.Builder noAcceleration(){ return new NoAccelerationModule.Builder(() -> true); }
    public static NoAccelerationModule.Builder noAcceleration(final IModuleTick t){ return noAcceleration().tick(t); }
    public static NoAccelerationModule.Builder noAcceleration(final IModuleTick t, final ISaveNBTData s, final ILoadNBTData l){ return noAcceleration().tick(t).save(s).load(l); }
    /**
     * The provider is handed unchanged to AccelerationDisabler when the module is built.
     */
    public static NoAccelerationModule.Builder noAcceleration(final Provider<Boolean> disabler){ return new NoAccelerationModule.Builder(disabler); }
    public static NoAccelerationModule.Builder noAcceleration(final Provider<Boolean> disabler, final IModuleTick t, final ISaveNBTData s, final ILoadNBTData l){ return noAcceleration(disabler).tick(t).save(s).load(l); }
    public static SidedTickerModule.Builder sidedTicker(){ return new SidedTickerModule.Builder(); }
    /**
     * The common tick is left unset and becomes a default handler at build time.
     */
    public static SidedTickerModule.Builder sidedTicker(final ITickServer server, final ITickClient client){ return sidedTicker().serverTick(server).clientTick(client); }
    public static SidedTickerModule.Builder sidedTicker(final ITickServer server, final ITickCommon common, final ITickClient client){ return sidedTicker().serverTick(server).commonTick(common).clientTick(client); }
    /**
     * Same as sidedTicker() with only the server handler set; client and common fall back to their
     * defaults.
     */
    public static SidedTickerModule.Builder serverTicker(final ITickServer t){ return new SidedTickerModule.Builder().serverTick(t); }
    public static SidedTickerModule.Builder serverTicker(final ITickServer t, final ISaveNBTData s, final ILoadNBTData l){ return new SidedTickerModule.Builder().serverTick(t).save(s).load(l); }
    public static SidedTickerModule.Builder commonTicker(final ITickCommon t){ return new SidedTickerModule.Builder().commonTick(t); }
    public static SidedTickerModule.Builder commonTicker(final ITickCommon t, final ISaveNBTData s, final ILoadNBTData l){ return new SidedTickerModule.Builder().commonTick(t).save(s).load(l); }
    public static SidedTickerModule.Builder clientTicker(final ITickClient t) { return new SidedTickerModule.Builder().clientTick(t); }
    public static SidedTickerModule.Builder clientTicker(final ITickClient t, final ISaveNBTData s, final ILoadNBTData l) { return new SidedTickerModule.Builder().clientTick(t).save(s).load(l); }
    public static TrackerModule.Builder tracker(){ return new TrackerModule.Builder(); }
    /**
     * processDuration must be set on this builder before build(), or its addInternals throws
     * NullPointerException; every other callback has a default.
     */
    public static LongTrackerModule.Builder longTracker(){ return new LongTrackerModule.Builder(); }
}
