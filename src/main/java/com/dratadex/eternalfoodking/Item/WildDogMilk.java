/*
 * A drink whose strength scales with a count stored under "dog_milk_count" in the stack's custom
 * data. On the server, finishing it grants three effects whose length grows with that count. It
 * uses up one item unless the drinker is a creative-mode player, and the tooltip turns the same
 * count into a volume.
 */
package com.dratadex.eternalfoodking.Item;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class WildDogMilk extends Item {
    private static final String COUNT_KEY = "dog_milk_count";

    public WildDogMilk(Properties properties) {
        super(properties);
    }

    /**
     * Defaults to 1, not 0, when the custom data or the key is absent, so a plain stack acts as
     * one unit.
     */
    public static int getCount(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag compoundTag = customData.copyTag();
            return compoundTag.getInt(COUNT_KEY).orElse(1);
        }
        return 1;
    }

    public static void setCount(ItemStack stack, int count) {
        CompoundTag compoundTag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        compoundTag.putInt(COUNT_KEY, Math.max(1, count)); // 确保不会小于1
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(compoundTag));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity user) {
        if (!world.isClientSide()) {
            // Each unit adds 200 ticks; a count of 3 gives 600 ticks, which is thirty seconds at
            // 20 ticks per second.
            int durationTicks = 200 * getCount(stack);

            // 应用效果
            user.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, durationTicks, 254));
            // Amplifier 254 shows as level 255, and the same amplifier is used for health boost,
            // resistance and regeneration.
            user.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, durationTicks, 254));
            user.addEffect(new MobEffectInstance(MobEffects.REGENERATION, durationTicks, 254));

            // 如果不是创造模式玩家，消耗物品
            if (!(user instanceof Player player && player.gameMode() == GameType.CREATIVE)) {
                // Any non-player entity, and any player outside creative mode, loses one item from
                // the stack.
                stack.shrink(1);
            }
        }

        return stack;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> textConsumer, TooltipFlag type) {
        // Shown as count × 1000 ml, so a count of 2 reads 2000ml.
        int count = getCount(stack);
        // 显示物品的描述信息
        textConsumer.accept(Component.literal("净含量: "+ count *1000+"ml").withStyle(ChatFormatting.GOLD));
    }
}
