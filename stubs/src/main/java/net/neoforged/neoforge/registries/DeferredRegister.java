// Stand-in for NeoForge's DeferredRegister: its entries wait for RegisterEvent of their registry, then register in order.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

@SuppressWarnings("unchecked")
public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Function<Identifier, DeferredHolder<T, ?>> holders;
    private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(Registry<T> registry, String namespace, Function<Identifier, DeferredHolder<T, ?>> holders) {
        this.registry = registry;
        this.namespace = namespace;
        this.holders = holders;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace, id -> new DeferredHolder<>(registry, id));
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public static Blocks createBlocks(String namespace) {
        return new Blocks(namespace);
    }

    /**
     * Neither a duplicate name nor a call after the registry's RegisterEvent is rejected here,
     * whereas the real DeferredRegister throws for both; a late entry is never registered.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = (DeferredHolder<T, I>) holders.apply(Identifier.fromNamespaceAndPath(namespace, name));
        entries.put(holder, supplier);
        return holder;
    }

    /**
     * Calling this more than once adds one listener per call, while the real class throws on a
     * second event bus.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() == registry) {
                entries.forEach((holder, supplier) -> Registry.register(registry, holder.id, supplier.get()));
            }
        });
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) {
            super(BuiltInRegistries.ITEM, namespace, DeferredItem::new);
        }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return (DeferredItem<I>) super.register(name, supplier);
        }
    }

    public static class Blocks extends DeferredRegister<Block> {
        Blocks(String namespace) {
            super(BuiltInRegistries.BLOCK, namespace, DeferredBlock::new);
        }

        @Override
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
            return (DeferredBlock<B>) super.register(name, supplier);
        }
    }
}
