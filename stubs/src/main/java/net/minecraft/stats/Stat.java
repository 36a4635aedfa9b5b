// Stand-in for Minecraft's Stat: statistics count nothing here.
package net.minecraft.stats;

public record Stat<T>(T value) {
}
