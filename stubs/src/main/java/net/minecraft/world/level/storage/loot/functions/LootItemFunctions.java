// Stand-in for Minecraft's LootItemFunctions: decodes a function by its "function" id.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class LootItemFunctions {
    public static final Codec<LootItemFunction> TYPED_CODEC = json -> {
        Identifier id = Identifier.parse(json.getAsJsonObject().get("function").getAsString());
        return BuiltInRegistries.LOOT_FUNCTION_TYPE.get(id)
                .orElseThrow(() -> new IllegalArgumentException("Unknown loot function " + id))
                .value().decode(json.getAsJsonObject());
    };

    /**
     * Registers nothing and returns null, unlike the real bootstrap, which registers the built-in
     * function types.
     */
    public static MapCodec<? extends LootItemFunction> bootstrap(Registry<MapCodec<? extends LootItemFunction>> registry) {
        return null;
    }
}
