package com.ixnotec.vlibmc.world.level.blockentity.base.tick;

import com.ixnotec.vlib.util.logic.lambda.Provider;

import net.minecraft.world.level.Level;

/**
 * Lets a block entity tick once per game tick, so that tick accelerators cannot run it faster.
 */
public class AccelerationDisabler {

    protected final Provider<Boolean> enabled;
    protected long lastTick = Long.MIN_VALUE;

    public AccelerationDisabler(Provider<Boolean> enabled) {
        this.enabled = enabled;
    }

    /**
     * True when disabling is enabled and this game tick was already seen; otherwise the tick is
     * recorded and false is returned.
     */
    public boolean isSameTick(Level level) {
        long time = level.m_46467_();
        if (this.enabled.request() && time == this.lastTick) {
            return true;
        }
        this.lastTick = time;
        return false;
    }

}
