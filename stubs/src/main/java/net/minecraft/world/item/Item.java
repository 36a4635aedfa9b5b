// Stand-in for Minecraft's Item: only what this mod uses.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class Item {
    final Map<DataComponentType<?>, Object> components;
    private final Item usingConvertsTo;

    public Item(Properties properties) {
        components = properties.components;
        usingConvertsTo = properties.usingConvertsTo;
    }

    /** Applies the stack's consumable effects, uses one up (not in creative) and, once empty, gives what it converts to. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Unlike Minecraft, this plays no sound or particles and gives no nutrition, since no food
        // settings are ever stored.
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable != null) {
            consumable.onConsumeEffects().forEach(effect -> effect.apply(level, stack, entity));
            if (!(entity instanceof Player player && player.hasInfiniteMaterials())) {
                stack.shrink(1);
            }
        }
        return stack.isEmpty() && usingConvertsTo != null ? new ItemStack(usingConvertsTo) : stack;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag flag) {
    }

    public interface TooltipContext {
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private Item usingConvertsTo;

        /**
         * The size is ignored, while Minecraft stores it as the stack's limit.
         */
        public Properties stacksTo(int maxStackSize) {
            return this;
        }

        public Properties craftRemainder(Item item) {
            return this;
        }

        public Properties usingConvertsTo(Item item) {
            usingConvertsTo = item;
            return this;
        }

        /**
         * Stores nothing, so the item cannot be eaten here; Minecraft adds both a food and a
         * default consumable component.
         */
        public Properties food(FoodProperties food) {
            return this;
        }

        public Properties food(FoodProperties food, Consumable consumable) {
            components.put(DataComponents.CONSUMABLE, consumable);
            return this;
        }

        public Properties rarity(Rarity rarity) {
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            return this;
        }
    }
}
