// Stand-in for Minecraft's BuiltInRegistries, holding a few of the game's own items and potions.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class BuiltInRegistries {
    /**
     * Minecraft's block registry holds every vanilla block, but this one starts empty, so only
     * blocks that a mod registers exist.
     */
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<Potion> POTION = new Registry<>(Registries.POTION);
    public static final Registry<MapCodec<? extends LootItemFunction>> LOOT_FUNCTION_TYPE = new Registry<>(Registries.LOOT_FUNCTION_TYPE);

    static {
        for (String name : List.of("air", "potion", "splash_potion", "lingering_potion", "tipped_arrow", "book",
                "enchanted_book", "stone", "diamond", "apple")) {
            Identifier id = Identifier.withDefaultNamespace(name);
            Registry.register(ITEM, id, new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
        }
        for (String name : List.of("water", "swiftness", "healing", "poison")) {
            Registry.register(POTION, Identifier.withDefaultNamespace(name), new Potion(name));
        }
    }
}
