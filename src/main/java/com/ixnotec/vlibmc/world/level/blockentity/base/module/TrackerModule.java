/*
 * Runs a timed process on the server tick. When the counter has neither started nor completed, the
 * module asks whether a new process may start, resets the counter to the process duration and
 * starts it. Each later tick advances the counter by a rate that the process may lower to zero.
 * Once the counter is complete, the process finishes only when canCompleteProcess allows. Every
 * callback comes from a builder, which fills missing ones with defaults and requires only the
 * duration.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.module;

import com.ixnotec.vlib.util.logic.lambda.Action;
import com.ixnotec.vlib.util.logic.lambda.Action1a;
import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;
import com.ixnotec.vlibmc.world.level.blockentity.base.tick.LongTickCounter;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The int counterpart of LongTrackerModule: the same server-side process, with each step behind a
 * protected method that subclasses (the machine modules) override and call through super.
 */
public class TrackerModule extends SidedTickerModule {
    /**
     * Holds the running process's progress and duration, and is the only state saved under the
     * "counter" key.
     */
    protected volatile LongTickCounter counter = new LongTickCounter();

    /**
     * Set by AbstractBuilder.addInternals; a module built there has none of these null, because
     * absent callbacks get defaults.
     */
    protected volatile Provider<Boolean> canStartProcess;
    protected volatile Function1a<Integer, Integer> validateProcessable;
    protected volatile Action1a<Integer> onProcessTicks;
    protected volatile Action onIdleTick;
    protected volatile Provider<Boolean> canCompleteProcess;
    protected volatile Action onProcessStarted;
    protected volatile Action onComplete;
    protected volatile Provider<Integer> getMaxTickRate;
    protected volatile Provider<Integer> getProcessDuration;
    protected volatile Function1a<SaveDataType, Boolean> validSaveDataTypes;

    /**
     * Protected so modules come from a builder, which fills the callback fields.
     */
    protected TrackerModule(){

    }

    /**
     * Nothing happens on the client or common tick; the process advances only in moduleServerTick.
     */
    @Override
    public void moduleClientTick(Level world, BlockPos p, BlockState state){}

    @Override
    public void moduleCommonTick(Level world, BlockPos p, BlockState state){}

    @Override
    public void moduleServerTick(Level world, BlockPos p, BlockState state){
        // super runs before the process step, so the parent's server work happens first on each
        // tick.
        super.moduleServerTick(world, p, state);
        if(!counter.hasStarted() && !counter.isComplete()){
            startNewProcess();
        }
        if(counter.hasStarted()){
            // The max rate is clamped by the counter and then passed through validateProcessable,
            // which keeps it by default. With the default rate of 1, the counter advances by 1
            // each tick. A validator that returns 0 turns the tick into an idle tick instead.
            int maxRate = validateProcessable((int) counter.clampTicks(getMaxTickRate.request()));
            if(maxRate > 0){
                counter.tick(maxRate);
                onProcessTicks(maxRate);
            } else {
                onIdleTick.execute();
            }
        }
        // This is checked in the same tick as the advance, so a process can finish on the tick its
        // last progress is made. While canCompleteProcess is false, the counter stays complete and
        // no new process starts.
        if(counter.isComplete()){
            if(canCompleteProcess()) {
                // The counter is reset before onCompleteProcess runs, which lets a new process
                // start on a following tick.
                counter.reset(0);
                onCompleteProcess();
            }
        }
    }

    /**
     * onProcessStarted runs before the counter is reset, so it still sees the previous values. The
     * duration is read at each start, so it may differ between processes.
     */
    private void startNewProcess(){
        if(canStartProcess()) {
            this.onProcessStarted.execute();
            this.counter.reset(getProcessDuration.request());
            this.counter.start();
        }
    }

    /**
     * Each step method below only forwards to its callback; subclasses override them to add their
     * own checks and call super.
     */
    protected boolean canStartProcess() {
        return this.canStartProcess.request();
    }

    protected int validateProcessable(int ticks) {
        return this.validateProcessable.execute(ticks);
    }

    protected void onProcessTicks(int ticks) {
        this.onProcessTicks.execute(ticks);
    }

    protected boolean canCompleteProcess() {
        return this.canCompleteProcess.request();
    }

    protected void onCompleteProcess() {
        this.onComplete.execute();
    }

    public CompoundTag save(CompoundTag nbt, SaveDataType dataType) {
        // The counter is written before super.save, and only for data types that
        // validSaveDataTypes accepts.
        if(validSaveDataTypes.execute(dataType)){
            nbt.m_128365_("counter", this.counter.serializeNBT());
        }
        return super.save(nbt, dataType);
    }

    public void load(CompoundTag nbt, SaveDataType dataType) {
        // A tag without the counter key leaves the current counter as it is.
        if(validSaveDataTypes.execute(dataType) && nbt.m_128441_("counter")){
            this.counter.deserializeNBT(nbt.m_128469_("counter"));
        }
        super.load(nbt, dataType);
    }

    public void reset(){
        this.counter.reset(0);
    }

    public boolean hasStarted(){
        return this.counter.hasStarted();
    }

    public int getCurrentDuration() {
        return (int) this.counter.getDuration();
    }

    public int getCurrentProgress(){
        return (int) this.counter.getProgress();
    }

    public float getProgressScale(){
        // A zero duration gives 0 instead of dividing by zero; a progress of 30 of a duration of
        // 120 gives 0.25.
        return getCurrentDuration() == 0 ? 0f : (float)getCurrentProgress()/getCurrentDuration();
    }

    /**
     * The same setters as LongTrackerModule's builder, with int values.
     */
    public static abstract class AbstractBuilder<MODULE extends TrackerModule, BUILDER extends AbstractBuilder<MODULE, BUILDER>> extends SidedTickerModule.AbstractBuilder<MODULE, BUILDER> {
        protected volatile Provider<Boolean> canStartProcess;
        protected volatile Function1a<Integer, Integer> validateProcessable;
        protected volatile Provider<Boolean> canCompleteProcess;
        protected volatile Action onProcessStarted;
        protected volatile Action1a<Integer> onProcessTicks;
        protected volatile Action onIdleTick;
        protected volatile Action onComplete;
        protected volatile Provider<Integer> getMaxTickRate;
        protected volatile Provider<Integer> getProcessDuration;
        protected volatile Function1a<SaveDataType, Boolean> validSaveDataTypes;

        protected AbstractBuilder(){}

        @Override
        protected MODULE addInternals(MODULE module) {
            // Each missing callback gets a default that allows the step, passes the rate through,
            // does nothing, or ticks at rate 1.
            module.canStartProcess = canStartProcess != null ? canStartProcess : () -> true;
            module.validateProcessable = validateProcessable != null ? validateProcessable : t -> t;
            module.canCompleteProcess = canCompleteProcess != null ? canCompleteProcess : () -> true;
            module.onProcessStarted = onProcessStarted != null ? onProcessStarted : () -> {};
            module.onProcessTicks = onProcessTicks != null ? onProcessTicks : i -> {};
            module.onIdleTick = onIdleTick != null ? onIdleTick : () -> {};
            module.onComplete = onComplete != null ? onComplete : () -> {};
            module.getMaxTickRate = getMaxTickRate != null ? getMaxTickRate : () -> 1;
            module.validSaveDataTypes = validSaveDataTypes != null ? validSaveDataTypes : sdt -> true;
            // Only the duration has no default, so building without processDuration throws here
            // before the module is returned.
            if(getProcessDuration == null) throw new NullPointerException("Process Duration cannot be null inside TrackerModule");
            module.getProcessDuration = getProcessDuration;
            // The parent's internals are added after these fields are set, and its result is the
            // built module.
            return super.addInternals(module);
        }

        public BUILDER canStartProcess(Provider<Boolean> provider){
            this.canStartProcess = provider;
            return thisBuilder();
        }

        public BUILDER checkAndValidateProcessable(Function1a<Integer, Integer> function){
            this.validateProcessable = function;
            return thisBuilder();
        }

        public BUILDER canCompleteProcess(Provider<Boolean> provider){
            this.canCompleteProcess = provider;
            return thisBuilder();
        }

        public BUILDER onProcessStarted(Action action){
            this.onProcessStarted = action;
            return thisBuilder();
        }

        public BUILDER onProcessTick(Action1a<Integer> consumer){
            this.onProcessTicks = consumer;
            return thisBuilder();
        }

        public BUILDER onIdleTick(Action action){
            this.onIdleTick = action;
            return thisBuilder();
        }

        public BUILDER onComplete(Action action){
            this.onComplete = action;
            return thisBuilder();
        }

        public BUILDER maxTickRate(Provider<Integer> provider){
            this.getMaxTickRate = provider;
            return thisBuilder();
        }

        public BUILDER processDuration(Provider<Integer> provider){
            this.getProcessDuration = provider;
            return thisBuilder();
        }

        public BUILDER validSaveDataType(Function1a<SaveDataType, Boolean> function){
            this.validSaveDataTypes = function;
            return thisBuilder();
        }
    }

    /**
     * newModule gives a plain TrackerModule for addInternals to fill.
     */
    public static final class Builder extends AbstractBuilder<TrackerModule, Builder> {
        protected Builder(){}
        @Override
        protected TrackerModule newModule() {
            return new TrackerModule();
        }

        @Override
        public Builder thisBuilder() {
            return this;
        }
    }
}
