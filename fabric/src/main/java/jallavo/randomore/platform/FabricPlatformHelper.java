/*
 * Implements IPlatformHelper for Fabric. FabricLoader reports which mods are loaded and whether
 * this is a development environment, and each registry helper is a new FabricRegistry. The Fabric
 * test shows such a registry registers entries at once. Services finds this class, so common code
 * reaches Fabric only through it.
 */
package jallavo.randomore.platform;

import jallavo.randomore.helper.registry.FabricRegistry;
import jallavo.randomore.helper.registry.UniversalRegistry;
import jallavo.randomore.platform.services.IPlatformHelper;

import net.fabricmc.loader.api.FabricLoader;

public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    @Override
    public UniversalRegistry createUniversalRegistry() {
        return new FabricRegistry();
    }
}
