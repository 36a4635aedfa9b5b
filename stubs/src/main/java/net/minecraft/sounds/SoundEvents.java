// Stand-in for Minecraft's SoundEvents: only the sounds this mod names.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent COW_MILK = new SoundEvent();
    public static final SoundEvent GENERIC_DRINK = new SoundEvent();
    public static final SoundEvent GENERIC_EAT = new SoundEvent();
}
