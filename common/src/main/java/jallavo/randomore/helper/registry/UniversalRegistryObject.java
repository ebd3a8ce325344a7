/*
 * Handle to a registered entry that exposes its registry, a supplier, a holder and a
 * loader-specific object; get reads the supplier's value by default.
 */
package jallavo.randomore.helper.registry;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public interface UniversalRegistryObject<R, T extends R> {
    Registry<R> registry();

    Supplier<T> supplier();

    Object loaderSpecific();

    Holder<T> holder();

    default T get() {
        return supplier().get();
    }
}
