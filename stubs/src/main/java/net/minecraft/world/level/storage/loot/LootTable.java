// Stand-in for Minecraft's LootTable: pools of item entries with their functions, read from the class path.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import launcher.Game;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;

public class LootTable {
    private final JsonObject json;

    private LootTable(JsonObject json) {
        this.json = json;
    }

    public static LootTable load(Identifier id) {
        return new LootTable(Game.resources("data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json").get(0));
    }

    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> drops = new ArrayList<>();
        for (JsonElement pool : json.getAsJsonArray("pools")) {
            List<JsonElement> entries = pool.getAsJsonObject().getAsJsonArray("entries").asList();
            // Here rolls must be a plain integer, not a number provider.
            for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
                // Each roll picks an entry uniformly, ignoring the weights, conditions and entry
                // types the real table honours.
                JsonObject entry = entries.get(context.getRandom().nextInt(entries.size())).getAsJsonObject();
                Identifier item = Identifier.parse(entry.get("name").getAsString());
                ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(item).orElseThrow().value());
                if (entry.has("functions")) {
                    for (JsonElement function : entry.getAsJsonArray("functions")) {
                        stack = LootItemFunctions.TYPED_CODEC.decode(function).apply(stack, context);
                    }
                }
                drops.add(stack);
            }
        }
        return drops;
    }
}
