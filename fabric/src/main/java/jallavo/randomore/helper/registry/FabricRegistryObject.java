/*
 * Pairs a registry with one registered holder. Both get and the supplier read the holder's value
 * each time they are called.
 */
package jallavo.randomore.helper.registry;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

@SuppressWarnings("unchecked")
public class FabricRegistryObject<R, T extends R> implements UniversalRegistryObject<R, T> {
    public final Registry<R> registry;
    public final Holder<T> holder;

    FabricRegistryObject(Registry<R> registry, Holder<T> holder){
        this.registry = registry;
        this.holder = holder;
    }

    @Override
    public Registry<R> registry() {
        return registry;
    }

    @Override
    public Supplier<T> supplier() {
        // The method reference reads the value only when the supplier is invoked.
        return holder::value;
    }

    @Override
    public Object loaderSpecific() {
        // There is no loader-specific object, so callers get null.
        return null;
    }

    @Override
    public Holder<T> holder() {
        return holder;
    }

    @Override
    public T get() {
        return holder.value();
    }

}
