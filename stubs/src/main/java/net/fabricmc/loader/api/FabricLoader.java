// Stand-in for Fabric Loader's FabricLoader: the mods the launcher loaded and the development flag.
package net.fabricmc.loader.api;

import launcher.Game;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return Game.MODS.contains(id);
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }
}
