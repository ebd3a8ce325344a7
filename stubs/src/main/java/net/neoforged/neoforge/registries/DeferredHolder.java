// Stand-in for NeoForge's DeferredHolder: resolves once its entry is in the registry.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

/**
 * Unlike NeoForge's DeferredHolder, this is not itself a Holder.
 */
@SuppressWarnings("unchecked")
public class DeferredHolder<R, T extends R> {
    private final Registry<R> registry;
    final Identifier id;

    DeferredHolder(Registry<R> registry, Identifier id) {
        this.registry = registry;
        this.id = id;
    }

    public Holder<R> getDelegate() {
        return registry.get(id).orElseThrow(() -> new IllegalStateException("Not registered yet: " + id));
    }

    public T value() {
        return (T) getDelegate().value();
    }

    public T get() {
        return value();
    }
}
