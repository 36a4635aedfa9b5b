// Stand-in for Minecraft's SoundEvent: sounds play nothing here.
package net.minecraft.sounds;

public class SoundEvent {
}
