package com.ixnotec.vlibmc.world.level.blockentity.base.tick;

import com.ixnotec.vlibmc.io.nbt.INBTSerializer;

import net.minecraft.nbt.CompoundTag;

/**
 * Progress of one timed process: reset to a duration, started, ticked until the progress reaches
 * the duration, which completes it.
 */
public class LongTickCounter implements INBTSerializer {

    protected long duration;
    protected long progress;
    protected boolean started;
    protected boolean complete;

    public boolean hasStarted() {
        return this.started;
    }

    public boolean isComplete() {
        return this.complete;
    }

    /**
     * The part of the given ticks that still fits before the duration is reached, never below 0.
     */
    public long clampTicks(long ticks) {
        return Math.max(0, Math.min(ticks, this.duration - this.progress));
    }

    public void tick(long ticks) {
        this.progress += ticks;
        if (this.progress >= this.duration) {
            this.complete = true;
        }
    }

    /**
     * Sets the duration of the next process; progress, started and complete are cleared.
     */
    public void reset(long duration) {
        this.duration = duration;
        this.progress = 0;
        this.started = false;
        this.complete = false;
    }

    /**
     * A process without duration is complete as soon as it starts.
     */
    public void start() {
        this.started = true;
        if (this.duration <= 0) {
            this.complete = true;
        }
    }

    public long getDuration() {
        return this.duration;
    }

    public long getProgress() {
        return this.progress;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128356_("duration", this.duration);
        nbt.m_128356_("progress", this.progress);
        nbt.m_128379_("started", this.started);
        nbt.m_128379_("complete", this.complete);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.duration = nbt.m_128454_("duration");
        this.progress = nbt.m_128454_("progress");
        this.started = nbt.m_128471_("started");
        this.complete = nbt.m_128471_("complete");
    }

}
