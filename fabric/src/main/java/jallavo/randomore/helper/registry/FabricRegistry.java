/*
 * Registers objects straight into the vanilla registries at the moment each method is called and
 * wraps the resulting holder together with its registry. The item and block variants get a fresh
 * properties object from the supplier, give it a registry key built from the same id, run the
 * factory once on it, and register the result. Nothing is deferred, so there is no later setup
 * step.
 */
package jallavo.randomore.helper.registry;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FabricRegistry implements UniversalRegistry {

    /**
     * The bus argument is ignored, so calling this is optional here.
     */
    @Override
    public void init(Object bus) {
        //No-op
    }

    @Override
    public <R, T extends R> UniversalRegistryObject<R, T> register(Registry<R> registry, Identifier id, T object) {
        // The raw cast lets a T value go into a Registry<R> and come back as a Holder<T>.
        Holder<T> registered = Registry.registerForHolder((Registry) registry, id, object);
        return new FabricRegistryObject<>(registry, registered);
    }

    @Override
    public <I extends Item> UniversalRegistryObject<Item, I> registerItem(
            Identifier id, Function<Item.Properties, ? extends I> func, Supplier<Item.Properties> properties) {
        // The key is set on the properties before the factory runs, so the item is built with the
        // key it is registered under.
        Holder<I> item = Registry.registerForHolder(
                (Registry) BuiltInRegistries.ITEM, id, func.apply(properties.get().setId(ResourceKey.create(Registries.ITEM, id))));
        return new FabricRegistryObject<>(BuiltInRegistries.ITEM, item);
    }

    @Override
    public <B extends Block> UniversalRegistryObject<Block, B> registerBlock(
            Identifier id, Function<BlockBehaviour.Properties, ? extends B> func, Supplier<BlockBehaviour.Properties> properties) {
        Holder<B> block = Registry.registerForHolder(
                (Registry) BuiltInRegistries.BLOCK, id, func.apply(properties.get().setId(ResourceKey.create(Registries.BLOCK, id))));
        return new FabricRegistryObject<>(BuiltInRegistries.BLOCK, block);
    }
}
