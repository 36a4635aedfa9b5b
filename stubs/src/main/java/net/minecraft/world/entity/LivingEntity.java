// Stand-in for Minecraft's LivingEntity: the effects it has, one per effect.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    protected LivingEntity(Level level, float width, float height) {
        super(level, width, height);
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any current instance outright; Minecraft merges the two instead.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }
}
