// Stand-in for Minecraft's ItemStack: an item, a count, and the potion or enchantments it carries.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    private final Item item;
    private int count = 1;
    /**
     * Potion and enchantments are plain public fields here, while the real ItemStack keeps them as
     * data components.
     */
    public Holder<Potion> potion;
    public final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return count + " " + item + (potion == null ? "" : " of " + potion)
                + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
