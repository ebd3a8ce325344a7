/*
 * Declares the mod's ore blocks and their block items through a registry supplied by the platform
 * service, and exposes an init hook that passes a loader event bus to that registry. Four blocks
 * are registered: a base ore and deepslate, netherrack and end stone variants. Each block is
 * paired with a BlockItem under the same identifier. The variants copy the base block's properties
 * by calling RANDOMOREBLOCK.get() inside their property suppliers, and each item factory fetches
 * its block the same way, so those suppliers must run only after the base block exists.
 */
package jallavo.randomore;

import jallavo.randomore.helper.registry.UniversalRegistry;
import jallavo.randomore.helper.registry.UniversalRegistryObject;
import jallavo.randomore.platform.Services;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class CommonClass {
    /**
     * Created when the class loads; it is declared above every registration field because static
     * initializers run in textual order.
     */
    public static UniversalRegistry REGISTRY = Services.PLATFORM.createUniversalRegistry();

    /**
     * Builds an identifier in the "randomore" namespace, e.g. id("random_ore") gives
     * randomore:random_ore.
     */
    public static Identifier id(String id) {
        return Identifier.fromNamespaceAndPath("randomore", id);
    }

    //ランダム鉱石
    public static final UniversalRegistryObject<Block, Block> RANDOMOREBLOCK =
            REGISTRY.registerBlock(
                    id("random_ore"),
                    Block::new,
                    () -> BlockBehaviour.Properties.of()
                            .mapColor(MapColor.STONE)
                            .instrument(NoteBlockInstrument.BASEDRUM)
                            .requiresCorrectToolForDrops()
                            .strength(3.0F, 3.0F));
    /**
     * Uses the block's identifier for the item; the block is read lazily inside the factory rather
     * than at field initialization.
     */
    public static final UniversalRegistryObject<Item, Item> RANDOMORE =
            REGISTRY.registerItem(
                    id("random_ore"),
                    properties -> new BlockItem(RANDOMOREBLOCK.get(), properties),
                    () -> new Item.Properties()
            );
    /**
     * Copies the base ore's properties, including requiring the correct tool for drops, then
     * overrides the map colour, hardness (4.5 instead of 3.0) and sound.
     */
    public static final UniversalRegistryObject<Block, Block> DEEPSLATERANDOMOREBLOCK =
            REGISTRY.registerBlock(
                    id("deepslate_random_ore"),
                    Block::new,
                    () -> BlockBehaviour.Properties.ofFullCopy(RANDOMOREBLOCK.get())
                            .mapColor(MapColor.DEEPSLATE)
                            .strength(4.5F, 3.0F)
                            .sound(SoundType.DEEPSLATE));
    public static final UniversalRegistryObject<Item, Item> DEEPSLATERANDOMORE =
            REGISTRY.registerItem(
                    id("deepslate_random_ore"),
                    properties -> new BlockItem(DEEPSLATERANDOMOREBLOCK.get(), properties),
                    () -> new Item.Properties());
    /**
     * Same copy pattern, but with hardness 1.5 it breaks faster than the base ore while keeping
     * the same 3.0 resistance.
     */
    public static final UniversalRegistryObject<Block, Block> NETHERRACKRANDOMOREBLOCK =
            REGISTRY.registerBlock(
                    id("netherrack_random_ore"),
                    Block::new,
                    () -> BlockBehaviour.Properties.ofFullCopy(CommonClass.RANDOMOREBLOCK.get())
                            .mapColor(MapColor.NETHER)
                            .strength(1.5F, 3.0F)
                            .sound(SoundType.NETHER_ORE));
    public static final UniversalRegistryObject<Item, Item> NETHERRACKRANDOMORE =
            REGISTRY.registerItem(
                    id("netherrack_random_ore"),
                    properties -> new BlockItem(NETHERRACKRANDOMOREBLOCK.get(), properties),
                    () -> new Item.Properties());
    /**
     * Keeps the base ore's stone sound but raises hardness to 4.5 like the deepslate variant.
     */
    public static final UniversalRegistryObject<Block, Block> ENDSTONERANDOMOREBLOCK =
            REGISTRY.registerBlock(
                    id("end_stone_random_ore"),
                    Block::new,
                    () -> BlockBehaviour.Properties.ofFullCopy(CommonClass.RANDOMOREBLOCK.get())
                            .mapColor(MapColor.SAND)
                            .strength(4.5F, 3.0F)
                            .sound(SoundType.STONE));
    public static final UniversalRegistryObject<Item, Item> ENDSTONERANDOMORE =
            REGISTRY.registerItem(
                    id("end_stone_random_ore"),
                    properties -> new BlockItem(ENDSTONERANDOMOREBLOCK.get(), properties),
                    () -> new Item.Properties());

    /**
     * The bus is passed through untyped so this common class needs no loader classes.
     */
    public static void init(Object bus) {
        REGISTRY.init(bus);
    }
}
