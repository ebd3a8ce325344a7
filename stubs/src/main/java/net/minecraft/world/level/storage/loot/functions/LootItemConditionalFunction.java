// Stand-in for Minecraft's LootItemConditionalFunction; conditions are not modelled.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected LootItemConditionalFunction(List<LootItemCondition> predicates) {
    }

    protected static <T extends LootItemConditionalFunction> Products.P1<T, List<LootItemCondition>> commonFields(
            RecordCodecBuilder.Instance<T> instance) {
        return new Products.P1<>(json -> List.of());
    }

    /**
     * Runs without checking conditions, which are dropped; the real class applies run only when
     * all of them pass.
     */
    @Override
    public final ItemStack apply(ItemStack stack, LootContext context) {
        return run(stack, context);
    }

    protected abstract ItemStack run(ItemStack stack, LootContext context);
}
