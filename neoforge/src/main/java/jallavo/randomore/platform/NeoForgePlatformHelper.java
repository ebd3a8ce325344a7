/*
 * Implements IPlatformHelper for NeoForge. ModList reports which mods are loaded, and the game
 * counts as development exactly when FMLEnvironment.production is false. Each registry helper is a
 * new NeoForgeRegistry, whose entries stay empty until a RegisterEvent arrives on the bus, as the
 * NeoForge test shows.
 */
package jallavo.randomore.platform;

import jallavo.randomore.helper.registry.NeoForgeRegistry;
import jallavo.randomore.helper.registry.UniversalRegistry;
import jallavo.randomore.platform.services.IPlatformHelper;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;

public class NeoForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return !FMLEnvironment.production;
    }

    @Override
    public UniversalRegistry createUniversalRegistry() {
        return new NeoForgeRegistry();
    }
}
