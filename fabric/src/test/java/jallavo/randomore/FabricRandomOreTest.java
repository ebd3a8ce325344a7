/*
 * Starts the mod through the Fabric launcher and checks that the four ore blocks and their items
 * are registered under matching ids as soon as startup ends. Each block, mined with a pickaxe,
 * must drop exactly one stack. The platform helper must answer as Fabric and see randomore but not
 * an unknown mod. Finally, a potion registered through the common registry must come back as the
 * same object at once, with no event needed.
 */
package jallavo.randomore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jallavo.randomore.helper.registry.UniversalRegistryObject;
import jallavo.randomore.platform.Services;

import java.util.Map;

import launcher.FabricLauncher;
import launcher.Game;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.alchemy.Potion;
import org.junit.jupiter.api.Test;

class FabricRandomOreTest {
    @Test
    void startsOnFabricAndRegistersAtOnce() throws Exception {
        FabricLauncher.start();
        // Keys are paths under the randomore namespace, and each value is the supplier the common
        // class keeps for that block item.
        Map.of("random_ore", CommonClass.RANDOMORE, "deepslate_random_ore", CommonClass.DEEPSLATERANDOMORE,
                "netherrack_random_ore", CommonClass.NETHERRACKRANDOMORE, "end_stone_random_ore", CommonClass.ENDSTONERANDOMORE)
                .forEach((name, item) -> {
                    BlockItem blockItem = (BlockItem) BuiltInRegistries.ITEM.get(CommonClass.id(name)).orElseThrow().value();
                    assertSame(item.get(), blockItem);
                    assertSame(BuiltInRegistries.BLOCK.get(CommonClass.id(name)).orElseThrow().value(), blockItem.getBlock());
                    // Game.mine returns the loot table's drops, so exactly one stack means one
                    // drop; a block that needs a tool but is outside the pickaxe tag would drop
                    // nothing.
                    assertEquals(1, Game.mine(blockItem.getBlock()).size());
                });
        assertEquals("Fabric", Services.PLATFORM.getPlatformName());
        assertTrue(Services.PLATFORM.isModLoaded("randomore"));
        assertFalse(Services.PLATFORM.isModLoaded("unknown"));
        assertEquals("production", Services.PLATFORM.getEnvironmentName());
        Potion potion = new Potion("test");
        UniversalRegistryObject<Potion, Potion> registered = CommonClass.REGISTRY.register(BuiltInRegistries.POTION, CommonClass.id("test"), potion);
        assertSame(potion, registered.get());
    }
}
