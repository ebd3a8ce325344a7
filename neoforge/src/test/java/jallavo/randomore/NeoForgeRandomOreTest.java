/*
 * Starts the mod through the NeoForge launcher and checks that nothing is registered until
 * RegisterEvent is posted: after start, the ore block id is missing and its supplier throws. A
 * registry made by the platform helper and hooked to the bus with init also throws until
 * NeoForgeLauncher.register posts the events. After that it must return the same potion, and every
 * ore item must resolve through its holder and drop one stack when mined.
 */
package jallavo.randomore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jallavo.randomore.helper.registry.UniversalRegistry;
import jallavo.randomore.helper.registry.UniversalRegistryObject;
import jallavo.randomore.platform.Services;

import java.util.List;

import launcher.Game;
import launcher.NeoForgeLauncher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.bus.api.IEventBus;
import org.junit.jupiter.api.Test;

class NeoForgeRandomOreTest {
    @Test
    void startsOnNeoForgeAndRegistersOnRegisterEvent() throws Exception {
        IEventBus bus = NeoForgeLauncher.start();
        assertTrue(BuiltInRegistries.BLOCK.get(CommonClass.id("random_ore")).isEmpty());
        assertThrows(IllegalStateException.class, CommonClass.RANDOMOREBLOCK::get);
        Potion potion = new Potion("test");
        UniversalRegistry registry = Services.PLATFORM.createUniversalRegistry();
        UniversalRegistryObject<Potion, Potion> registered = registry.register(BuiltInRegistries.POTION, CommonClass.id("test"), potion);
        // register is called before init here, so an entry queued before the registry joins the
        // bus must still be registered when the events come.
        registry.init(bus);
        assertThrows(IllegalStateException.class, registered::get);
        NeoForgeLauncher.register(bus);
        assertSame(potion, registered.get());
        for (var item : List.of(CommonClass.RANDOMORE, CommonClass.DEEPSLATERANDOMORE, CommonClass.NETHERRACKRANDOMORE, CommonClass.ENDSTONERANDOMORE)) {
            assertSame(item.get(), item.holder().value());
            assertEquals(1, Game.mine(((BlockItem) item.get()).getBlock()).size());
        }
        assertSame(CommonClass.ENDSTONERANDOMOREBLOCK.get(), ((BlockItem) CommonClass.ENDSTONERANDOMORE.get()).getBlock());
        assertEquals("NeoForge", Services.PLATFORM.getPlatformName());
        assertTrue(Services.PLATFORM.isModLoaded("randomore"));
        assertEquals("production", Services.PLATFORM.getEnvironmentName());
    }
}
