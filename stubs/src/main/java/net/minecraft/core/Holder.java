// Stand-in for Minecraft's Holder: a registered entry with its id.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface Holder<T> {
    T value();

    String getRegisteredName();

    record Reference<T>(Identifier id, T value) implements Holder<T> {
        @Override
        public String getRegisteredName() {
            return id.toString();
        }

        @Override
        public String toString() {
            return getRegisteredName();
        }
    }
}
