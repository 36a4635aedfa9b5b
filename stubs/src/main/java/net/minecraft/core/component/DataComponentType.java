// Stand-in for Minecraft's DataComponentType: a key of an item's components.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
