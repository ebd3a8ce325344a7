// Stand-in for Minecraft's Items: the built-in items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Items {
    public static final Item AIR = get("air");
    public static final Item POTION = get("potion");
    public static final Item SPLASH_POTION = get("splash_potion");
    public static final Item LINGERING_POTION = get("lingering_potion");
    public static final Item TIPPED_ARROW = get("tipped_arrow");
    public static final Item BOOK = get("book");
    public static final Item ENCHANTED_BOOK = get("enchanted_book");

    /**
     * Looks each item up in the registry, which must already hold it, whereas the real Items
     * registers every item itself.
     */
    private static Item get(String name) {
        return BuiltInRegistries.ITEM.get(Identifier.withDefaultNamespace(name)).orElseThrow().value();
    }
}
