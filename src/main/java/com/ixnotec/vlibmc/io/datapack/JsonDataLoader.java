package com.ixnotec.vlibmc.io.datapack;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.io.Reader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * Loads data/&lt;namespace&gt;/&lt;registryName&gt;/**&lt;fileExtension&gt; from every pack with
 * gson, each file as one T under the id namespace:path (path without the folder and extension).
 * An id that several packs define goes through registry.merge, lowest pack first; the map then
 * goes to registry.reloadData on the game's thread.
 */
public abstract class JsonDataLoader<T, R extends IDataRegistryReloader<T>> implements IReloadListener {

    protected final String modID;
    protected final String registryName;
    protected final Class<T> dataClass;
    protected final R registry;

    /**
     * Set by the subclass constructor.
     */
    protected String fileExtension = ".json";
    protected Gson gson = new Gson();

    public JsonDataLoader(String modID, String registryName, Class<T> cls, R registry) {
        this.modID = modID;
        this.registryName = registryName;
        this.dataClass = cls;
        this.registry = registry;
    }

    @Override
    public VLID getID() {
        return new VLID(this.modID, this.registryName);
    }

    @Override
    public CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler,
            ProfilerFiller applyProfiler, Executor prepareExecutor, Executor applyExecutor) {
        return CompletableFuture.supplyAsync(() -> this.load(manager), prepareExecutor)
                .thenCompose(barrier::m_6769_)
                .thenAcceptAsync(this.registry::reloadData, applyExecutor);
    }

    protected Map<VLID, T> load(ResourceManager manager) {
        Map<VLID, T> loaded = Maps.newHashMap();
        Map<ResourceLocation, List<Resource>> files = manager.m_214160_(this.registryName, id -> id.m_135815_().endsWith(this.fileExtension));
        files.forEach((file, stack) -> {
            String path = file.m_135815_();
            VLID id = new VLID(file.m_135827_(), path.substring(this.registryName.length() + 1, path.length() - this.fileExtension.length()));
            for (Resource resource : stack) {
                try (Reader reader = resource.m_215508_()) {
                    T value = this.gson.fromJson(reader, this.dataClass);
                    if (value == null) continue;
                    T lower = loaded.get(id);
                    // A merge that yields null keeps the higher entry, so a disabling entry still
                    // reaches the registry and removes the id.
                    T merged = lower == null ? null : this.registry.merge(lower, value);
                    loaded.put(id, merged == null ? value : merged);
                } catch (Exception e) {
                    this.handleException(id, e);
                }
            }
        });
        return loaded;
    }

    /**
     * Called for a file that cannot be read or parsed; the file is skipped.
     */
    protected void handleException(VLID id, Exception e) {
        e.printStackTrace();
    }

}
