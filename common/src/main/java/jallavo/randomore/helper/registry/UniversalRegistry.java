/*
 * Loader-neutral registration contract: common code registers objects, items and blocks by
 * identifier and gets UniversalRegistryObject handles back. It then calls init with the loader's
 * event bus, which is typed as Object to keep loader types out of common code.
 */
package jallavo.randomore.helper.registry;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public interface UniversalRegistry {

    void init(Object bus);

    <R, T extends R> UniversalRegistryObject<R, T> register(Registry<R> registry, Identifier id, T object);

    <I extends Item> UniversalRegistryObject<Item, I> registerItem(Identifier id, Function<Item.Properties, ? extends I> func, Supplier<Item.Properties> properties);

    <B extends Block> UniversalRegistryObject<Block, B> registerBlock(Identifier id, Function<BlockBehaviour.Properties, ? extends B> func, Supplier<BlockBehaviour.Properties> properties);
}
