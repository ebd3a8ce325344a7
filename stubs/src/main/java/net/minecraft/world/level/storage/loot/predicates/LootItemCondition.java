// Stand-in for Minecraft's LootItemCondition; conditions are not modelled.
package net.minecraft.world.level.storage.loot.predicates;

public interface LootItemCondition {
}
