/*
 * Adapts a library IReloadListener to Fabric's identifiable reload listener, so
 * FabricCommonRegistry can register it with ResourceManagerHelper. The id comes from the wrapped
 * listener. The reload call is forwarded unchanged with its barrier, profilers and executors, so
 * the wrapped listener does all preparing and applying itself.
 */
package com.ixnotec.vlibfabric.registry;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.io.datapack.IReloadListener;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public class FabricReloadListener implements IdentifiableResourceReloadListener {

	protected final IReloadListener wrapped;

	/**
	 * The listener is stored without a check, so a null one fails only later, at getFabricId or
	 * the first reload.
	 */
	public FabricReloadListener(@NotNull IReloadListener listener) {
		wrapped = listener;
	}

	@Override
	public ResourceLocation getFabricId() {
		return wrapped.getID();
	}

	@Override
	public CompletableFuture<Void> method_25931(
			PreparableReloadListener.PreparationBarrier preparationBarrier,
			ResourceManager resourceManager,
			ProfilerFiller prepareProfiler,
			ProfilerFiller applyProfiler,
			Executor prepareExecutor,
			Executor applyExecutor) {

		return wrapped.method_25931(preparationBarrier, resourceManager, prepareProfiler, applyProfiler, prepareExecutor, applyExecutor);
	}
}
