// Stand-in for Minecraft's TagManager: the reload listener that reads data/<namespace>/tags/{blocks,items,fluids}/... and binds those tags in the game's registries.
package net.minecraft.tags;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public class TagManager implements PreparableReloadListener {

    @Override
    public CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler,
            ProfilerFiller applyProfiler, Executor prepareExecutor, Executor applyExecutor) {
        // Only block, item and fluid tags are read; the game loads tags for each of its
        // registries.
        return CompletableFuture.supplyAsync(() -> List.of(
                load(manager, "blocks", BuiltInRegistries.f_256975_),
                load(manager, "items", BuiltInRegistries.f_257033_),
                load(manager, "fluids", BuiltInRegistries.f_257020_)), prepareExecutor)
                .thenCompose(barrier::m_6769_)
                .thenAcceptAsync(binds -> binds.forEach(Runnable::run), applyExecutor);
    }

    /**
     * Reads every pack's copy of each tag file: "values" holds ids and "#tag" references, and
     * "replace": true drops what lower packs said. Ids the registry lacks are left out.
     */
    private static <T> Runnable load(ResourceManager manager, String folder, Registry<T> registry) {
        String dir = "tags/" + folder;
        Map<ResourceLocation, List<String>> entries = new LinkedHashMap<>();
        manager.m_214160_(dir, id -> id.m_135815_().endsWith(".json")).forEach((file, stack) -> {
            String path = file.m_135815_();
            List<String> values = entries.computeIfAbsent(new ResourceLocation(file.m_135827_(), path.substring(dir.length() + 1, path.length() - 5)), k -> new ArrayList<>());
            for (Resource resource : stack) {
                try (Reader reader = resource.m_215508_()) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) {
                        values.clear();
                    }
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        // Each value must be a string here; the game also takes an object with
                        // "id" and "required" members.
                        values.add(value.getAsString());
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        });
        Map<TagKey<T>, List<Holder<T>>> bound = new HashMap<>();
        entries.keySet().forEach(tag -> bound.put(TagKey.m_203882_(registry.m_123023_(), tag), resolve(tag, entries, registry, new HashSet<>())));
        return () -> registry.bindTags(bound);
    }

    private static <T> List<Holder<T>> resolve(ResourceLocation tag, Map<ResourceLocation, List<String>> entries, Registry<T> registry, Set<ResourceLocation> seen) {
        List<Holder<T>> holders = new ArrayList<>();
        if (!seen.add(tag)) {
            return holders;
        }
        for (String value : entries.getOrDefault(tag, List.of())) {
            List<Holder<T>> found = value.startsWith("#")
                    ? resolve(new ResourceLocation(value.substring(1)), entries, registry, seen)
                    : registry.m_6612_(new ResourceLocation(value)).map(v -> List.<Holder<T>>of(registry.reference(v))).orElse(List.of());
            found.stream().filter(h -> !holders.contains(h)).forEach(holders::add);
        }
        return holders;
    }
}
