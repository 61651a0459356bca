// Stand-in for Minecraft's PreparableReloadListener: a listener run on every data-pack (re)load, preparing off the game thread and applying on it.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.util.profiling.ProfilerFiller;

public interface PreparableReloadListener {

    /**
     * reload: prepare on prepareExecutor, hand the result to barrier.wait, apply on applyExecutor.
     * Mojang-named listeners override this name, Fabric-named ones method_25931; each delegates to
     * the other, so a listener overrides one of them.
     */
    default CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler,
            ProfilerFiller applyProfiler, Executor prepareExecutor, Executor applyExecutor) {
        return method_25931(barrier, manager, prepareProfiler, applyProfiler, prepareExecutor, applyExecutor);
    }

    /** reload, under its intermediary name */
    default CompletableFuture<Void> method_25931(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler,
            ProfilerFiller applyProfiler, Executor prepareExecutor, Executor applyExecutor) {
        return m_5540_(barrier, manager, prepareProfiler, applyProfiler, prepareExecutor, applyExecutor);
    }

    /** Completes the future a listener waits on once every listener of the reload has prepared. */
    interface PreparationBarrier {

        /** wait */
        <T> CompletableFuture<T> m_6769_(T preparedValue);
    }
}
