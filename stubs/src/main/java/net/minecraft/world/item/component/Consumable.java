// Stand-in for Minecraft's Consumable: what eating or drinking an item does.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public record Consumable(float consumeSeconds, ItemUseAnimation animation, SoundEvent sound, boolean hasConsumeParticles, List<ApplyStatusEffectsConsumeEffect> onConsumeEffects) {
}
