// Stand-in for Minecraft's ResourceLocation: a "namespace:path" identifier.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {

    private final String namespace;
    private final String path;

    /** "ns:path", or a bare path in the "minecraft" namespace. */
    public ResourceLocation(String location) {
        this(split(location)[0], split(location)[1]);
    }

    /**
     * Nothing is checked here, unlike the game, which throws ResourceLocationException for
     * disallowed characters in the namespace or path.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    private static String[] split(String location) {
        int i = location.indexOf(':');
        return i < 0 ? new String[] { "minecraft", location } : new String[] { location.substring(0, i), location.substring(i + 1) };
    }

    /** getNamespace */
    public String m_135827_() {
        return namespace;
    }

    /** getNamespace, under its intermediary name */
    public String method_12836() {
        return m_135827_();
    }

    /** getPath */
    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
