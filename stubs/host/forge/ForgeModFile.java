// Stands in for FML's reading of a mod file: the mods its META-INF/mods.toml declares, their classes marked @Mod, and the mixin configs its manifest names.
package host.forge;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/**
 * One folder or jar on the class path that holds a META-INF/mods.toml. modClasses maps each mod id
 * of the file to the class whose @Mod names it; the classes are read, not loaded.
 */
public record ForgeModFile(Map<String, String> modClasses, List<String> mixinConfigs) {

    private static final String MOD_ANNOTATION = "Lnet/minecraftforge/fml/common/Mod;";

    /** Reads every mod file on the class path. */
    public static List<ForgeModFile> readAll(ClassLoader classLoader) throws IOException {
        List<ForgeModFile> files = new ArrayList<>();
        // Only mods.toml files on the class path are found, whereas FML also finds mod jars in the
        // game's mods folder.
        for (URL url : Collections.list(classLoader.getResources("META-INF/mods.toml"))) {
            files.add(read(path(url).getParent().getParent()));
        }
        return files;
    }

    private static Path path(URL url) throws IOException {
        try {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                    // read before: the jar is open already
                }
            }
            return Path.of(uri);
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static ForgeModFile read(Path root) throws IOException {
        Map<String, String> classes = new LinkedHashMap<>();
        Map<String, String> annotated = annotatedClasses(root);
        try (Reader reader = Files.newBufferedReader(root.resolve("META-INF/mods.toml"), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            for (Config mod : mods) {
                String id = mod.get("modId");
                if (!annotated.containsKey(id)) {
                    throw new IOException("No class marked @Mod(\"" + id + "\") in " + root);
                }
                classes.put(id, annotated.get(id));
            }
        }
        List<String> mixinConfigs = new ArrayList<>();
        Path manifest = root.resolve("META-INF/MANIFEST.MF");
        if (Files.exists(manifest)) {
            try (InputStream in = Files.newInputStream(manifest)) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs != null) {
                    for (String config : configs.split(",")) {
                        mixinConfigs.add(config.trim());
                    }
                }
            }
        }
        return new ForgeModFile(classes, mixinConfigs);
    }

    /** The classes of the file marked @Mod, by the mod id each names. */
    private static Map<String, String> annotatedClasses(Path root) throws IOException {
        Map<String, String> annotated = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (!descriptor.equals(MOD_ANNOTATION)) {
                            return null;
                        }
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String name, Object value) {
                                annotated.put((String) value, reader.getClassName().replace('/', '.'));
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            }
        }
        return annotated;
    }

}
