// Stand-in for Minecraft's HolderSet: a named tag, unbound until the host binds its entries.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public interface HolderSet<T> {
    class Named<T> implements HolderSet<T> {
        private List<Holder<T>> contents;

        public void bind(List<Holder<T>> contents) {
            this.contents = contents;
        }

        public boolean isBound() {
            return contents != null;
        }

        /**
         * On an unbound tag these calls throw NullPointerException here; Minecraft's Named throws
         * IllegalStateException.
         */
        public int size() {
            return contents.size();
        }

        public boolean contains(Holder<T> holder) {
            return contents.contains(holder);
        }

        public Optional<Holder<T>> getRandomElement(RandomSource random) {
            return contents.isEmpty() ? Optional.empty() : Optional.of(contents.get(random.nextInt(contents.size())));
        }
    }
}
