// Stand-in for Minecraft's Holder: only its registered name.
package net.minecraft.core;

public interface Holder<T> {
    String getRegisteredName();
}
