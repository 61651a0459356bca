package com.ixnotec.vlib.multiblock.obj.tile.impl;

import com.ixnotec.vlib.core.obj.tileentity.base.SaveDataType;
import com.ixnotec.vlib.core.obj.tileentity.base.tick.MultiTicker;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntityType;

/**
 * Drives a process through a MultiTicker. Subclasses supply the hooks, and this class marks the
 * tile dirty after start and completion.
 */
public abstract class ProcessorControllerTile extends ControllerTile {

    protected MultiTicker tracker;

    public ProcessorControllerTile(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
        // The tracker is built in the constructor, so it exists before load can deserialize into
        // it. Every hook is bound as a method reference to this tile.
        this.tracker = MultiTicker.Builder.create()
                .setCanStartProvider(this::canProcessStart)
                .setCheckAndValidateProcessableProvider(this::checkAndReturnProcessable)
                .setCanCompleteProcessProvider(this::canProcessComplete)
                .setOnStartProcessAction(this::onProcessStartInternal)
                .setOnProcessTickAction(this::onProcessSubTicksInternal)
                .setOnIdleTickAction(this::onProcessIdleTick)
                .setOnCompleteProcessAction(this::onProcessCompleteInternal)
                .setGetMaxTickRateProvider(this::getMaxTickRate)
                .setGetProcessDurationProvider(this::getProcessDuration)
                .build();
    }

    /**
     * Needs subtick update. Use this as a substitute of Subtick rate when the subtick method requires changes to
     * tile data values. This will ensure that the data is first marked as dirty and sent to the client sides.
     * <p>
     * If it is MULTIPLES of Subtick rate, simply do multiplier%rate==0
     * Or if it is arbitrary, do needsUpdate = !needsUpdate
     *
     * @return boolean update
     */
    protected boolean needsSubTickUpdate() {
        // The default keeps sub-tick changes unmarked, so they are neither saved nor sent to
        // clients unless a subclass overrides this.
        return false;
    }

    /**
     * The subclass hook runs first, and then the tile is marked dirty, so the started state is
     * saved and synced.
     */
    private void onProcessStartInternal() {
        this.onProcessStart();
        this.func_70296_d();
    }

    private void onProcessSubTicksInternal(int i) {
        this.onProcessSubTicks(i);
        // The tile is marked dirty only on request, since this runs on every processing tick.
        if (this.needsSubTickUpdate()) {
            this.func_70296_d();
        }
    }

    /**
     * As with start, the completed state is marked dirty after the subclass hook has run.
     */
    private void onProcessCompleteInternal() {
        this.onProcessComplete();
        this.func_70296_d();
    }

    /**
     * This method is called during an attempt to start a process. Before this is called, resources will already have
     * been checked as being available and a recipe or process factor will already have been identified.
     * It is best to use this method to determine other attributes, such as correct temperature or need to warm up
     *
     * @return boolean canStart
     */
    protected abstract boolean canProcessStart();

    /**
     * Determine if the process can be run and return the total number of processable units. Return 0 to force a process
     * reset.
     * <p>
     * The method will be called every algorithm tick. It is advised to make the check as quick as possible.
     * <p>
     * The units are for the method to determine more complicated process recipes.
     *
     * @param max the maximum number of processable units
     * @return int current processable
     */
    protected abstract int checkAndReturnProcessable(int max);

    /**
     * Return if the process can still be run with the processable amount and other factors from the tile that are
     * currently ready or available.
     * The method will be called every algorithm tick. It is advised to make the check as quick as possible.
     *
     * @return boolean
     */
    protected abstract boolean canProcessComplete();

    /**
     * Process started
     */
    protected abstract void onProcessStart();

    /**
     * Process subticks called, passing the total number of sub or extra ticks that are applied to the process. This
     * should be treated as "dt"
     * <p>
     * For example, a Coal Coke process takes 3600 ticks for one iteration. It should be applied on the basis of "one
     * batch", not by subticks.
     * <p>
     * If a batch process is requested, it should be per dt. (During a normal dt of 1 tick, we apply one batch with
     * 1progress/3600ticks)
     * <p>
     * If a process is a "constant" processing operation, it should be handled in this method using the dt. (Ex: Steel
     * processing requires one operation per tick) (During a normal dt of 1 tick, we apply 1 operation)
     * <p>
     * If you are unsure if you are using dt correctly, assume the dt is over 1000 ticks and treat according to if it is a
     * batch or it is looking for discrete operations at 1/10000th.
     * <p>
     * WARNING! Any modifications done in this method will NOT be sent to the client side unless needsSubTickUpdate is
     * overridden to return true.
     *
     * @param dt the number of ticks applied to the process
     */
    protected abstract void onProcessSubTicks(int dt);

    /**
     * Technically could be used for running Joule logic per tick rates (Power generators)
     * This is called every tick during the idle (non active) state of processing, once a process has completed,
     * and before a process has started. You can use this to do stuff like idle power loss.
     */
    protected abstract void onProcessIdleTick();


    /**
     * Process completed, the tile is marked dirty afterwards.
     */
    protected abstract void onProcessComplete();

    /**
     * Get the maximum processing tick rate. This is a int max dt. This would be the MAXIMUM amount of
     * process dt that can be applied before onProcessSubTicks is called. If the process needs to be
     * responsive, consider taking the max supported speed and dividing by 5.
     *
     * @return int
     */
    protected abstract int getMaxTickRate();

    /**
     * How much process time is needed? This will not include ticks found from resource amounts, only the
     * dt required to be applied before a process can complete.
     *
     * @return int process duration
     */
    protected abstract int getProcessDuration();

    /**
     * Resets the process, cancels all timings
     */
    protected final void resetProcess() {
        this.tracker.reset();
    }

    /**
     * Is the current tile processing or not
     *
     * @return boolean processing state
     */
    public final boolean isProcessing() {
        return this.tracker.hasStarted();
    }

    public float getProgressScale() {
        // Progress is cast to float, so this is float division. For example, 900 of 3600 gives
        // 0.25. A zero duration gives 0.
        return this.tracker.getCurrentDuration() == 0 ? 0f : (float) this.tracker.getCurrentProgress() / this.tracker.getCurrentDuration();
    }

    @Override
    protected void serverTickFormed() {
        // The tracker advances only through this hook.
        this.tracker.tick();
    }

    @Override
    public CompoundNBT save(CompoundNBT root, SaveDataType saveType) {
        super.save(root, saveType);
        // The tracker is written only for TILE and FROM_SERVER saves. Other save types leave it
        // out.
        if (saveType == SaveDataType.TILE || saveType == SaveDataType.FROM_SERVER) {
            root.func_218657_a("tracker", this.tracker.serializeNBT());
        }
        return root;
    }

    @Override
    public void load(CompoundNBT root, SaveDataType saveType) {
        super.load(root, saveType);

        // The key check lets data written without a tracker load without resetting the current
        // one.
        if ((saveType == SaveDataType.TILE || saveType == SaveDataType.FROM_SERVER) && root.func_74764_b("tracker")) {
            this.tracker.deserializeNBT(root.func_74775_l("tracker"));
        }
    }

}
