// Stand-in for Minecraft's EnchantmentHelper: one enchantment from the options, its level growing with the enchanting level.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {
    public static ItemStack enchantItem(RandomSource random, ItemStack stack, int level, Stream<Holder<Enchantment>> options) {
        List<Holder<Enchantment>> enchantments = options.toList();
        ItemStack result = stack.getItem() == Items.BOOK ? new ItemStack(Items.ENCHANTED_BOOK) : stack;
        // Picks one enchantment uniformly, unlike the real weighted pick of possibly several; for
        // example, level 10 with Sharpness gives 10*5/30 = 1.
        Holder<Enchantment> enchantment = enchantments.get(random.nextInt(enchantments.size()));
        result.enchantments.put(enchantment, Math.max(1, level * enchantment.value().maxLevel() / 30));
        return result;
    }
}
