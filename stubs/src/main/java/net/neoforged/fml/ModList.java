// Stand-in for NeoForge's ModList: the mods the launcher loaded.
package net.neoforged.fml;

import launcher.Game;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return Game.MODS.contains(modId);
    }
}
