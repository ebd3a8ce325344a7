/*
 * Implements the registration contract on NeoForge using DeferredRegister. Each register call
 * finds or creates one DeferredRegister per registry and namespace, queues a supplier under the
 * identifier's path, and wraps the resulting holder in a NeoForgeRegistryObject. Factories are not
 * run at call time; they run when NeoForge fires registration. For that reason init must attach
 * every collected register to the mod event bus before registration happens.
 */
package jallavo.randomore.helper.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistry implements UniversalRegistry {
    /**
     * Keyed first by registry, then by namespace; because these are HashMaps, init attaches
     * registers in no fixed order.
     */
    public Map<Registry<?>, Map<String, DeferredRegister<?>>> deferredRegisters = new HashMap<>();

    @Override
    public void init(Object bus) {
        // Only registers present at this moment are attached, so anything registered in a new
        // namespace or registry after init is never attached.
        for(Map<String, DeferredRegister<?>> value: this.deferredRegisters.values()) {
            for (DeferredRegister<?> deferredRegister: value.values()) {
                // The bus must be a NeoForge IEventBus, or this cast throws.
                deferredRegister.register((IEventBus) bus);
            }
        }
    }

    public <R> DeferredRegister<R> getOrCreateRegister(Registry<R> registry, String namespace) {
        Map<String, DeferredRegister<?>> namespaceMap = deferredRegisters.computeIfAbsent(registry, r -> new HashMap<>());
        // Items and blocks get the specialised subclasses because registerItem and registerBlock
        // cast the result to DeferredRegister.Items and DeferredRegister.Blocks.
        return (DeferredRegister<R>) namespaceMap.computeIfAbsent(namespace, ns -> {
            if (registry == BuiltInRegistries.ITEM) {
                return DeferredRegister.createItems(ns);
            } else if (registry == BuiltInRegistries.BLOCK) {
                return DeferredRegister.createBlocks(ns);
            } else {
                return DeferredRegister.create(registry, ns);
            }
        });
    }

    @Override
    public <R, T extends R> UniversalRegistryObject<R, T> register(Registry<R> registry, Identifier id, T object) {
        DeferredRegister<R> deferredRegister = getOrCreateRegister(registry, id.getNamespace());
        // The supplier hands back the one object built before this call, not a new instance.
        DeferredHolder<R, T> holder = deferredRegister.register(id.getPath(), () -> object);
        return new NeoForgeRegistryObject<>(registry, holder);
    }

    @Override
    public <I extends Item> UniversalRegistryObject<Item, I> registerItem(Identifier id, Function<Item.Properties, ? extends I> func, Supplier<Item.Properties> properties) {
        DeferredRegister.Items deferredRegister = (DeferredRegister.Items) getOrCreateRegister(BuiltInRegistries.ITEM, id.getNamespace());
        // Properties are built lazily and stamped with the item's registry key before the factory
        // sees them, e.g. randomore:random_ore in the item registry.
        DeferredItem<I> holder = deferredRegister.register(id.getPath(), () -> func.apply(properties.get().setId(ResourceKey.create(Registries.ITEM, id))));
        return new NeoForgeRegistryObject<>(BuiltInRegistries.ITEM, holder);
    }

    @Override
    public <B extends Block> UniversalRegistryObject<Block, B> registerBlock(Identifier id, Function<BlockBehaviour.Properties, ? extends B> func, Supplier<BlockBehaviour.Properties> properties) {
        DeferredRegister.Blocks deferredRegister = (DeferredRegister.Blocks) getOrCreateRegister(BuiltInRegistries.BLOCK, id.getNamespace());
        // Mirrors registerItem, stamping the block's registry key onto fresh block properties
        // before the factory runs.
        DeferredBlock<B> holder = deferredRegister.register(id.getPath(), () -> func.apply(properties.get().setId(ResourceKey.create(Registries.BLOCK, id))));
        return new NeoForgeRegistryObject<>(BuiltInRegistries.BLOCK, holder);
    }
}
