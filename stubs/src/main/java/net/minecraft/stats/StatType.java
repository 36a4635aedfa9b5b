// Stand-in for Minecraft's StatType: makes the stat of a value.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> get(T value) {
        return new Stat<>(value);
    }
}
