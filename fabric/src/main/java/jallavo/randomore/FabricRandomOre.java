/*
 * Starts the common setup on Fabric, passing null for the event bus.
 */
package jallavo.randomore;

import net.fabricmc.api.ModInitializer;

public class FabricRandomOre implements ModInitializer {

    @Override
    public void onInitialize() {
        CommonClass.init(null);
    }
}
