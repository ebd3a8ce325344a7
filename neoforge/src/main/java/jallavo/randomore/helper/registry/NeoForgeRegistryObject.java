/*
 * Adapts a NeoForge DeferredHolder and its registry to the common registry-object contract.
 * supplier and get both read the holder's value, which is available only after registration has
 * run; loaderSpecific and deferredHolder expose the raw holder.
 */
package jallavo.randomore.helper.registry;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.neoforged.neoforge.registries.DeferredHolder;

public class NeoForgeRegistryObject<R, T extends R> implements UniversalRegistryObject<R, T> {
    public final Registry<R> registry;
    public final DeferredHolder<R, T> deferredHolder;

    /**
     * Package-private, so handles are created only by NeoForgeRegistry.
     */
    NeoForgeRegistryObject(Registry<R> registry, DeferredHolder<R, T> deferredHolder) {
        this.registry = registry;
        this.deferredHolder = deferredHolder;
    }

    @Override
    public Registry<R> registry() {
        return registry;
    }

    @Override
    public Supplier<T> supplier() {
        return deferredHolder::value;
    }

    @Override
    public Object loaderSpecific() {
        return deferredHolder;
    }

    public DeferredHolder<R, T> deferredHolder() {
        return deferredHolder;
    }

    @Override
    public Holder<T> holder() {
        // Exposes the holder's delegate, cast to the entry's own type.
        return (Holder<T>) deferredHolder.getDelegate();
    }

    @Override
    public T get() {
        return this.deferredHolder.get();
    }
}
