// Stand-in for Minecraft's GameType: survival or creative.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE
}
