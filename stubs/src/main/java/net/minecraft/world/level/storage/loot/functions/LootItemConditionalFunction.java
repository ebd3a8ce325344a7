// Stand-in for Minecraft's LootItemConditionalFunction; conditions are not modelled.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected LootItemConditionalFunction(Optional<Holder<LootItemCondition>> condition) {
    }

    protected static <T extends LootItemConditionalFunction> Products.P1<T, Optional<Holder<LootItemCondition>>> commonFields(
            RecordCodecBuilder.Instance<T> instance) {
        return new Products.P1<>(json -> Optional.empty());
    }

    @Override
    public final ItemStack apply(ItemStack stack, LootContext context) {
        return run(stack, context);
    }

    protected abstract ItemStack run(ItemStack stack, LootContext context);
}
