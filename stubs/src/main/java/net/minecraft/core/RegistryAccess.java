// Stand-in for Minecraft's RegistryAccess: finds a registry by its key.
package net.minecraft.core;

import java.util.Objects;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
        return (Registry<T>) Objects.requireNonNull(Registry.REGISTRIES.get(key), () -> "Missing registry " + key.location());
    }
}
