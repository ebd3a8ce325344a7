/*
 * Passes the mod event bus, which NeoForge gives this constructor, to the common setup.
 */
package jallavo.randomore;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("randomore")
public class NeoForgeRandomOre {

    public NeoForgeRandomOre(IEventBus modEventBus) {
        CommonClass.init(modEventBus);
    }
}
