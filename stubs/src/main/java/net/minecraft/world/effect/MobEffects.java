// Stand-in for Minecraft's MobEffects: only the effects this mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect HEALTH_BOOST = new MobEffect();
    public static final MobEffect RESISTANCE = new MobEffect();
    public static final MobEffect REGENERATION = new MobEffect();
    public static final MobEffect STRENGTH = new MobEffect();
    public static final MobEffect DARKNESS = new MobEffect();
}
