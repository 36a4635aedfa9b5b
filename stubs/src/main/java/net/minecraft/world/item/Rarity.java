// Stand-in for Minecraft's Rarity: only the rarity this mod names.
package net.minecraft.world.item;

public enum Rarity {
    UNCOMMON
}
