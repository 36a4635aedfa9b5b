// Stand-in for Minecraft's ApplyStatusEffectsConsumeEffect.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ApplyStatusEffectsConsumeEffect(MobEffectInstance effect) {
    public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
        // Always applies its one effect, while Minecraft's rolls a probability first.
        return entity.addEffect(effect);
    }
}
