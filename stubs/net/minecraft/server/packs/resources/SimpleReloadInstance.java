// Stand-in for Minecraft's SimpleReloadInstance: runs the listeners of one data-pack (re)load; each prepares, none applies before all have prepared, and here they apply one after another in the order given.
package net.minecraft.server.packs.resources;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.util.profiling.ProfilerFiller;

public class SimpleReloadInstance {

    /** of: the future completes when the last listener has applied, or fails with the first failure. */
    public static CompletableFuture<Void> of(ResourceManager manager, List<? extends PreparableReloadListener> listeners,
            Executor prepareExecutor, Executor applyExecutor) {
        CompletableFuture<Void> allPrepared = new CompletableFuture<>();
        AtomicInteger preparing = new AtomicInteger(listeners.size());
        if (listeners.isEmpty()) {
            allPrepared.complete(null);
        }
        ProfilerFiller profiler = new ProfilerFiller() {
        };
        CompletableFuture<?> previous = allPrepared;
        for (PreparableReloadListener listener : listeners) {
            CompletableFuture<?> applyAfter = previous;
            PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
                @Override
                public <T> CompletableFuture<T> m_6769_(T preparedValue) {
                    CompletableFuture<T> ready = applyAfter.thenApply(v -> preparedValue);
                    if (preparing.decrementAndGet() == 0) {
                        allPrepared.complete(null);
                    }
                    return ready;
                }
            };
            previous = listener.m_5540_(barrier, manager, profiler, profiler, prepareExecutor, applyExecutor);
            // A listener that fails before reaching the barrier would keep the others waiting.
            previous.whenComplete((v, e) -> {
                if (e != null) {
                    allPrepared.completeExceptionally(e);
                }
            });
        }
        return previous.thenApply(v -> null);
    }
}
