// Stand-in for Minecraft's SoundType: the block sounds the mod names.
package net.minecraft.world.level.block;

public enum SoundType {
    STONE, DEEPSLATE, NETHER_ORE
}
