/*
 * A food item that, when eaten on the server, teleports the player back to their most recent
 * recorded death spot and spends one charge. Charges are stored as an int under "uses" in the
 * stack's custom data component; getUses reads it, setUses writes it, and the tooltip shows the
 * same count. Death records come from the player through IDiedPlayerRecord, and each successful
 * use removes one of them.
 */
package com.dratadex.eternalfoodking.Item;

import com.dratadex.eternalfoodking.imixin.IDiedPlayerRecord;

import java.util.EnumSet;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SpringAutumnSausage extends Item {
    private static final String USES_KEY = "uses";

    public SpringAutumnSausage(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag tooltipFlag) {
        int uses = getUses(stack);
        builder.accept(Component.literal("剩余使用次数: " + uses).withStyle(ChatFormatting.GRAY));
    }

    /**
     * Reads a copy of the custom data tag; a stack with no custom data, or no "uses" entry, counts
     * as 0 charges.
     */
    public static int getUses(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag compoundTag = customData.copyTag();
            return compoundTag.getInt(USES_KEY).orElse(0);
        }
        return 0;
    }

    public static void setUses(ItemStack stack, int uses) {
        // Copies the existing tag so other keys in the custom data survive, then stores the
        // clamped count; setting -3 stores 0.
        CompoundTag compoundTag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        compoundTag.putInt(USES_KEY, Math.max(0, uses)); // 确保不会小于0
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(compoundTag));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
//        非服务端侧不进行操作
        if (level.isClientSide()) {
            return stack;
        }
//        是服务器侧玩家且有uses
        if (livingEntity instanceof ServerPlayer player && getUses(stack) > 0 && player instanceof IDiedPlayerRecord record) {
            if (record.getDiedRecord().empty()) {
                player.sendOverlayMessage(Component.literal("你没有死亡记录，无法逆转时间！"));
                return stack;
            }
            var diedRecords = record.getDiedRecord();
            // peek takes the newest record, and pop removes that same record after the teleport.
            var lastDied = diedRecords.peek();
            BlockPos lastDeathPos = lastDied.getPos();
            String levelName = lastDied.getLevel();
            Identifier resourceLocation = Identifier.parse(levelName);
            ResourceKey<@NotNull Level> registryKey = ResourceKey.create(Registries.DIMENSION, resourceLocation);
            // If the recorded dimension is not loaded on this server, the overworld is used with
            // the saved coordinates.
            if (level.getServer().getLevel(registryKey) == null) {
                player.sendOverlayMessage(Component.literal("维度记录异常，采用主世界作为默认值"));
                registryKey = Level.OVERWORLD;
            }
            // Adding 0.5 to X and Z puts the player in the middle of the block column. The empty
            // relative flag set makes every coordinate absolute, and the current yaw and pitch are
            // kept.
            player.teleportTo(level.getServer().getLevel(registryKey), lastDeathPos.getX() + 0.5, lastDeathPos.getY(), lastDeathPos.getZ() + 0.5, EnumSet.noneOf(Relative.class), player.getYRot(), player.getXRot(), false);

            diedRecords.pop();
            setUses(stack, getUses(stack) - 1);
            // Once the last charge is spent, e.g. 1 becomes 0, the empty stack replaces the item.
            if (getUses(stack) <= 0) {
                return ItemStack.EMPTY;
            }
            return stack;
        }
        return stack;
    }
}
