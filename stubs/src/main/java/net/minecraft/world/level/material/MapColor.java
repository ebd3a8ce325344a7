// Stand-in for Minecraft's MapColor: the map colours the mod names.
package net.minecraft.world.level.material;

public enum MapColor {
    STONE, DEEPSLATE, NETHER, SAND
}
