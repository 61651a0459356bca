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
 * Server-side process tracker: after its server tick handlers and sided sub-modules, starts a
 * process when allowed, advances a LongTickCounter by a validated rate each server tick, and
 * completes it once canCompleteProcess agrees. Client and common ticks do nothing here.
 */
public class LongTrackerModule extends SidedTickerModule {
    protected volatile LongTickCounter counter = new LongTickCounter();

    // if the process can start (generally such as if the required ingredients are present)
    protected volatile Provider<Boolean> canStartProcess;
    // if we can tick (generally such as if enough energy is available or if a ingredient to bonus current or ingredient complexity)
    protected volatile Function1a<Long, Long> validateProcessable;
    // on tick when there was work to process
    protected volatile Action1a<Long> onProcessTicks;
    // on tick when there was no work to process
    protected volatile Action onIdleTick;
    // if we can run what needs to be on completion (generally such as if there is enough output space)
    protected volatile Provider<Boolean> canCompleteProcess;
    // What needs to be done at the process is set for running
    protected volatile Action onProcessStarted;
    // What needs to be checked and then done on completion
    protected volatile Action onComplete;

    // How many ticks of progress that can be delta per tick on servers
    protected volatile Provider<Long> getMaxTickRate;
    /**
     * Queried once per process start, after onProcessStarted has run; the builder refuses to build
     * without it.
     */
    protected volatile Provider<Long> getProcessDuration;

    /**
     * Decides per SaveDataType whether the counter is written and read; the default accepts every
     * type.
     */
    protected volatile Function1a<SaveDataType, Boolean> validSaveDataTypes;

    protected LongTrackerModule(){

    }

    @Override
    public void moduleClientTick(Level world, BlockPos p, BlockState state){}

    @Override
    public void moduleCommonTick(Level world, BlockPos p, BlockState state){}

    @Override
    public void moduleServerTick(Level world, BlockPos p, BlockState state){
        super.moduleServerTick(world, p, state);
        // A new process is only tried while the counter is neither started nor complete, so a
        // finished process waiting on canCompleteProcess blocks any new start.
        if(!counter.hasStarted() && !counter.isComplete()){
            startNewProcess();
        }
        // Runs in the same call as a successful start, so progress begins on the starting tick.
        if(counter.hasStarted()){
            long maxRate = counter.clampTicks(getMaxTickRate.request());
            // now we need to see what we actually can do with this tick rate
            maxRate = validateProcessable.execute(maxRate);
            // Example: a max rate of 4 that validateProcessable cuts to 2 advances the counter by
            // 2 and passes 2 to onProcessTicks. A result of 0 or less counts as an idle tick.
            if(maxRate > 0){
                counter.tick(maxRate);
                onProcessTicks.execute(maxRate);
            } else {
                onIdleTick.execute();
            }
        }
        // Checked after ticking so a process can finish on the tick its last progress lands. If
        // canCompleteProcess refuses, the counter stays complete and completion is retried every
        // server tick.
        if(counter.isComplete()){
            if(canCompleteProcess.request()) {
                counter.reset(0);
                onComplete.execute();
            }
        }
    }

    public CompoundTag save(CompoundTag nbt, SaveDataType dataType) {
        // Refused types leave the key out entirely; the parent save runs either way.
        if(validSaveDataTypes.execute(dataType)){
            nbt.m_128365_("counter", this.counter.serializeNBT());
        }
        return super.save(nbt, dataType);
    }

    public void load(CompoundTag nbt, SaveDataType dataType) {
        if(validSaveDataTypes.execute(dataType)){
            // A missing key leaves the current counter as it is.
            if(nbt.m_128441_("counter")) {
                this.counter.deserializeNBT(nbt.m_128469_("counter"));
            }
        }
        super.load(nbt, dataType);
    }

    private void startNewProcess(){
        // When refused, nothing changes and the start is attempted again on the next server tick.
        if(this.canStartProcess.request()) {
            // onProcessStarted runs before the duration is requested, so the duration provider can
            // rely on state it sets.
            this.onProcessStarted.execute();
            this.counter.reset(getProcessDuration.request());
            this.counter.start();
        }
    }

    public void reset(){
        this.counter.reset(0);
    }

    public boolean hasStarted(){
        return this.counter.hasStarted();
    }

    public long getCurrentDuration() {
        return this.counter.getDuration();
    }

    public long getCurrentProgress(){
        return this.counter.getProgress();
    }

    /**
     * Float division; a duration of 0 gives 0.
     */
    public float getProgressScale(){
        return getCurrentDuration() == 0 ? 0f : (float)getCurrentProgress()/getCurrentDuration();
    }

    /**
     * Collects the callbacks that addInternals copies into the module; each setter returns the
     * concrete builder for chaining.
     */
    public static abstract class AbstractBuilder<MODULE extends LongTrackerModule, BUILDER extends AbstractBuilder<MODULE, BUILDER>> extends SidedTickerModule.AbstractBuilder<MODULE, BUILDER> {
        protected volatile Provider<Boolean> canStartProcess;
        protected volatile Function1a<Long, Long> validateProcessable;
        protected volatile Provider<Boolean> canCompleteProcess;
        protected volatile Action onProcessStarted;
        protected volatile Action1a<Long> onProcessTicks;
        protected volatile Action onIdleTick;
        protected volatile Action onComplete;
        protected volatile Provider<Long> getMaxTickRate;
        protected volatile Provider<Long> getProcessDuration;

        protected volatile Function1a<SaveDataType, Boolean> validSaveDataTypes;

        protected AbstractBuilder(){}

        @Override
        protected MODULE addInternals(MODULE module) {
            // Every callback except the process duration gets a no-op or pass-through default; the
            // max tick rate defaults to 1.
            module.canStartProcess = canStartProcess != null ? canStartProcess : () -> true;
            module.validateProcessable = validateProcessable != null ? validateProcessable : t -> t;
            module.canCompleteProcess = canCompleteProcess != null ? canCompleteProcess : () -> true;
            module.onProcessStarted = onProcessStarted != null ? onProcessStarted : () -> {};
            module.onProcessTicks = onProcessTicks != null ? onProcessTicks : i -> {};
            module.onIdleTick = onIdleTick != null ? onIdleTick : () -> {};
            module.onComplete = onComplete != null ? onComplete : () -> {};
            module.getMaxTickRate = getMaxTickRate != null ? getMaxTickRate : () -> 1L;
            module.validSaveDataTypes = validSaveDataTypes != null ? validSaveDataTypes : sdt -> true;
            // Fails at build time rather than on the first tick.
            if(getProcessDuration == null) throw new NullPointerException("Process Duration cannot be null inside TrackerModule");
            module.getProcessDuration = getProcessDuration;
            return super.addInternals(module);
        }

        /**
         * Checks the canStartProcess Provider<Boolean>
         * @param provider
         * <ul>
         *     <li>boolean request(void)
         * </ul>
         */
        public BUILDER canStartProcess(Provider<Boolean> provider){
            this.canStartProcess = provider;
            return thisBuilder();
        }

        /**
         * Handles what needs to happen if the tracker can tick or not per tick
         * <p>
         * Will be handled per tick
         *
         * @param function
         * <ul>
         *     <li>long execute(long rate)
         * </ul>
         */
        public BUILDER checkAndValidateProcessable(Function1a<Long, Long> function){
            this.validateProcessable = function;
            return thisBuilder();
        }

        /**
         * Checks the canCompleteProcess Provider<Boolean>
         * @param provider
         * <ul>
         *     <li>boolean request(void)
         * </ul>
         */
        public BUILDER canCompleteProcess(Provider<Boolean> provider){
            this.canCompleteProcess = provider;
            return thisBuilder();
        }

        /**
         * What needs to be done when a process starts?
         *
         * @param action
         * <ul>
         *     <li>void execute(void)
         * </ul>
         */
        public BUILDER onProcessStarted(Action action){
            this.onProcessStarted = action;
            return thisBuilder();
        }

        /**
         * Handles the dealing with the number of ticks that can have progress done
         * @param consumer
         * <ul>
         *     <li>void execute(long ticks)
         * </ul>
         */
        public BUILDER onProcessTick(Action1a<Long> consumer){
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

        /**
         * provides the max number of ticks per tick rate possible
         *
         * @param provider
         * <ul>
         *     <li>long request(void)
         * </ul>
         */
        public BUILDER maxTickRate(Provider<Long> provider){
            this.getMaxTickRate = provider;
            return thisBuilder();
        }

        /**
         * Provides the duration of the process currently
         * @param provider
         * <ul>
         *     <li>long request(void)
         * </ul>
         */
        public BUILDER processDuration(Provider<Long> provider){
            this.getProcessDuration = provider;
            return thisBuilder();
        }


        /**
         * Determines if the NBT is saved
         * <p>
         * Useful when you want to save the progress change between unloads for server-based logic, ect
         *
         * @param function
         * <ul>
         *     <li>boolean execute(SaveDataType saveType)
         * </ul>
         */
        public BUILDER validSaveDataType(Function1a<SaveDataType, Boolean> function){
            this.validSaveDataTypes = function;
            return thisBuilder();
        }

    }

    public static final class Builder extends AbstractBuilder<LongTrackerModule, Builder> {
        protected Builder(){}
        @Override
        protected LongTrackerModule newModule() {
            return new LongTrackerModule();
        }

        @Override
        public Builder thisBuilder() {
            return this;
        }
    }
}
