// Stand-in for Minecraft's Relative: this mod uses none.
package net.minecraft.world.entity;

public enum Relative {
}
