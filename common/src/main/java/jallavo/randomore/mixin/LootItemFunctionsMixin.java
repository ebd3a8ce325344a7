/*
 * Adds a loot item function type by hooking the end of LootItemFunctions.bootstrap and registering
 * RandomItemFunction's codec under randomore:random_item, so loot tables can refer to it by that
 * id.
 */
package jallavo.randomore.mixin;

import jallavo.randomore.RandomItemFunction;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LootItemFunctions.class)
public class LootItemFunctionsMixin {

    /**
     * Runs at the return of bootstrap, so the type goes in after the built-in function types; the
     * returnable callback is left untouched.
     */
    @Inject(method = "bootstrap", at = @At(value = "RETURN", shift = At.Shift.BY))
    private static void registerLootItemFunction(Registry<MapCodec<? extends LootItemFunction>> registry, CallbackInfoReturnable<MapCodec<? extends LootItemFunction>> cir) {
        Registry.register(registry, Identifier.fromNamespaceAndPath("randomore", "random_item"), RandomItemFunction.CODEC);
    }
}
