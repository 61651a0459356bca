// Stands in for a mod loader's class loader: the mod's classes are defined from the bytes Mixin's transformer hands back.
package host.mixin;

import java.io.IOException;
import java.io.InputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.IClassBytecodeProvider;

/**
 * Loads every class itself, through the transformer, although the bytes sit on the parent's class
 * path: the mod's classes and the stand-in game alike, so mixins on either apply. Classes under
 * the parent-first prefixes (the JDK, Mixin and ASM, the host's Mixin start-up and the served
 * libraries) come from the parent, and what the parent lacks (classes Mixin generates) is asked of
 * the transformer too.
 */
public class MixinClassLoader extends ClassLoader implements IClassBytecodeProvider {

    static {
        registerAsParallelCapable();
    }

    /** Set once Mixin has reached its DEFAULT phase; no class of this loader loads before. */
    IMixinTransformer transformer;
    private final String[] parentFirst;

    MixinClassLoader(ClassLoader parent, String... parentFirst) {
        super("mixin", parent);
        this.parentFirst = parentFirst;
    }

    /** Creates an instance of the named class, loaded through this loader, by its no-argument constructor. */
    public Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className, true, this).getDeclaredConstructor().newInstance();
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isChildFirst(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                loaded = findClass(name);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    private boolean isChildFirst(String name) {
        for (String prefix : parentFirst) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = transformer.transformClassBytes(name, name, readBytes(name));
        if (bytes == null) {
            throw new ClassNotFoundException(name);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The class file's bytes from the class path, or null where there is none. */
    private byte[] readBytes(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    /** Reads the class without loading it; this host has no transformers besides Mixin's own. */
    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        byte[] bytes = readBytes(name.replace('/', '.'));
        if (bytes == null) {
            throw new ClassNotFoundException(name);
        }
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, readerFlags);
        return node;
    }

}
