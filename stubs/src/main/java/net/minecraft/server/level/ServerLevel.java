// Stand-in for Minecraft's ServerLevel: only its registries, which add a few enchantments to the built-in ones.
package net.minecraft.server.level;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.enchantment.Enchantment;

public class ServerLevel {
    static {
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        Map.of("sharpness", 5, "efficiency", 5, "unbreaking", 3, "fortune", 3).forEach((name, maxLevel) ->
                Registry.register(enchantments, Identifier.withDefaultNamespace(name), new Enchantment(maxLevel)));
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }
}
