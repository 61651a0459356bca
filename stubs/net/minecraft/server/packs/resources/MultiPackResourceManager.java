// Stand-in for Minecraft's MultiPackResourceManager: the resource manager over data-pack folders (each holding data/<namespace>/...), the first folder lowest.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class MultiPackResourceManager implements ResourceManager {

    private final List<Path> packs;

    public MultiPackResourceManager(List<Path> packs) {
        this.packs = List.copyOf(packs);
    }

    @Override
    public Map<ResourceLocation, List<Resource>> m_214160_(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, List<Resource>> found = new TreeMap<>();
        for (Path pack : packs) {
            Path data = pack.resolve("data");
            if (!Files.isDirectory(data)) {
                continue;
            }
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path namespace : namespaces.sorted().toList()) {
                    Path folder = namespace.resolve(path);
                    if (!Files.isDirectory(folder)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.walk(folder)) {
                        // Every regular file is listed, .mcmeta files included, unlike the game,
                        // which treats those as metadata of the file beside them, not as
                        // resources.
                        for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
                            String relative = namespace.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                            ResourceLocation id = new ResourceLocation(namespace.getFileName().toString(), relative);
                            if (filter.test(id)) {
                                found.computeIfAbsent(id, k -> new ArrayList<>()).add(new Resource(file));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
