/*
 * Tests the randomore:random_item loot function by decoding it from JSON as a loot table holds it
 * and applying it 200 times to stacks of air. bind rebinds item tags in place, so each test sets
 * up a tag, rolls, and checks which items can come out. Every roll must keep the stack count of 3.
 * Under a whitelist, potions must carry a potion and enchanted books must carry enchantments.
 */
package jallavo.randomore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import launcher.Game;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RandomItemFunctionTest {
    @BeforeAll
    static void start() throws Exception {
        // Adds randomore to the loaded mods, bootstraps the loot function types and runs the
        // handlers the mixin config injects at the return of LootItemFunctions.bootstrap.
        Game.start("randomore", List.of("randomore.mixins.json"));
    }

    // Decodes the function as a loot table holds it and applies it 200 times to 3 air.
    static List<ItemStack> roll(String fields) {
        // fields is pasted right after the function key, so it must be empty or start with a
        // comma; for example, ", \"is_whitelist\": true" yields {"function":
        // "randomore:random_item", "is_whitelist": true}.
        LootItemFunction function = LootItemFunctions.TYPED_CODEC.decode(
                JsonParser.parseString("{\"function\": \"randomore:random_item\"" + fields + "}"));
        LootContext context = new LootContext(new ServerLevel(), RandomSource.create());
        // Each roll starts from a fresh stack set to count 3, so the peek checks that the function
        // keeps the count rather than resetting it.
        return Stream.generate(() -> new ItemStack(Items.AIR)).limit(200).map(stack -> {
            stack.setCount(3);
            return function.apply(stack, context);
        }).peek(stack -> assertEquals(3, stack.getCount())).toList();
    }

    /**
     * Collects into a set, so callers check which items can appear, not how often.
     */
    static Set<Item> items(String fields) {
        return roll(fields).stream().map(ItemStack::getItem).collect(Collectors.toSet());
    }

    /**
     * Replaces the tag's whole contents; binding no items leaves a bound but empty tag, which is
     * not the same as an unbound one.
     */
    static void bind(String tag, Item... items) {
        BuiltInRegistries.ITEM.get(TagKey.create(Registries.ITEM, Identifier.parse(tag))).orElseThrow()
                .bind(Stream.of(items).map(BuiltInRegistries.ITEM::wrapAsHolder).toList());
    }

    @Test
    void blacklistExcludesABoundTagAndAllowsAnyItemOtherwise() {
        bind("randomore:some_tag", Items.AIR, Items.BOOK);
        Set<Item> rolled = items(", \"blacklist\": \"#randomore:some_tag\"");
        assertFalse(rolled.contains(Items.AIR) || rolled.contains(Items.BOOK));
        // With no blacklist field, randomore:randomore_blacklist is the tag that excludes items:
        // binding air there keeps air out, and rebinding it empty lets air back in.
        bind("randomore:randomore_blacklist", Items.AIR);
        assertFalse(items("").contains(Items.AIR));
        bind("randomore:randomore_blacklist");
        assertTrue(items("").contains(Items.AIR));
        // An unbound tag excludes nothing, so air can still come out.
        assertTrue(items(", \"blacklist\": \"#randomore:unbound\"").contains(Items.AIR));
    }

    @Test
    void whitelistPicksOnlyFromTheTagAndAirWithoutOne() {
        // With is_whitelist, the blacklist tag becomes the only pool, and both tagged items must
        // turn up within 200 rolls.
        bind("randomore:allowed", Items.POTION, Items.ENCHANTED_BOOK);
        List<ItemStack> rolled = roll(", \"blacklist\": \"#randomore:allowed\", \"is_whitelist\": true");
        for (ItemStack stack : rolled) {
            assertTrue(stack.getItem() == Items.POTION ? stack.potion != null : !stack.enchantments.isEmpty());
        }
        assertEquals(Set.of(Items.POTION, Items.ENCHANTED_BOOK), rolled.stream().map(ItemStack::getItem).collect(Collectors.toSet()));
        // A whitelist with no tag, or with an unbound one, yields only air.
        assertEquals(Set.of(Items.AIR), items(", \"is_whitelist\": true"));
        assertEquals(Set.of(Items.AIR), items(", \"blacklist\": \"#randomore:unbound\", \"is_whitelist\": true"));
    }
}
