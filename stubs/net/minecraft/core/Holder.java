// Stand-in for Minecraft's Holder: a reference to a registry value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {

    /** value */
    T m_203334_();

    /** value, under its intermediary name */
    default T comp_349() {
        return m_203334_();
    }

    /** direct: a holder of a value that stands in no registry */
    static <T> Holder<T> m_205709_(T value) {
        return () -> value;
    }

    /** The holder a registry keeps for each of its values; its key is bound when the value is registered. */
    class Reference<T> implements Holder<T> {

        private final T value;
        ResourceKey<T> key;

        Reference(T value) {
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return value;
        }

        /** The key the value was registered under, or null before registration. */
        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
