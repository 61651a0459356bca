// Stand-in for Minecraft's HolderSet: the values of a tag.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {

    /** stream */
    Stream<Holder<T>> m_203614_();

    /** contains */
    boolean m_203333_(Holder<T> holder);

    /** A tag's holder set: empty until the registry binds the tag's values. */
    class Named<T> implements HolderSet<T> {

        private final TagKey<T> key;
        private List<Holder<T>> contents = new ArrayList<>();

        Named(TagKey<T> key) {
            this.key = key;
        }

        void bind(List<Holder<T>> contents) {
            this.contents = List.copyOf(contents);
        }

        public TagKey<T> key() {
            return key;
        }

        @Override
        public Stream<Holder<T>> m_203614_() {
            return contents.stream();
        }

        @Override
        public boolean m_203333_(Holder<T> holder) {
            return contents.contains(holder);
        }
    }
}
