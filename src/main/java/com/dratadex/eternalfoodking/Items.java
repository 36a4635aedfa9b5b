/*
 * Defines and registers the mod's items. Each item is built in the static initializer from an item
 * class plus Item.Properties that set stack size, food values, consume effects and what container
 * is left behind. The reflective register overload puts the registry key on the properties and
 * builds the item through its single-argument Properties constructor. It then passes the item down
 * the name → Identifier → ResourceKey chain to the built-in item registry. Blocks also uses
 * getItemID, so block items get keys in the same namespace. Registration happens once, when the
 * class is first initialized.
 */
package com.dratadex.eternalfoodking;

import com.dratadex.eternalfoodking.Item.SpringAutumnSausage;
import com.dratadex.eternalfoodking.Item.WildDogMilk;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

import org.jetbrains.annotations.NotNull;

public class Items {
    public static final Item DOG_MILK_BUCKET;

    public static final Item CHRYSANTHEMUM_TEA;

    public static final Item ECHO_STEAK;

    public static final Item SPRING_AUTUMN_SAUSAGE;

    public static final Item STERILIZED_DOG_MILK_BUCKET;

    public static final Item WILD_DOG_MILK_BUCKET;

    /**
     * Private, so this template is registered but cannot be reached by name from other classes.
     */
    private static final Item SPATIAL_UPGRADE_SMITHING_TEMPLATE;

    // 反射创建物品会抛出受检异常，因此在静态块中统一注册
    static {
        // Any reflective failure is wrapped in a RuntimeException, which makes class
        // initialization fail; it then surfaces as ExceptionInInitializerError on first use of the
        // class.
        try {
            // Drunk in 1.6 s for 2 hunger, it leaves an empty bucket both in the crafting grid and
            // after drinking. It gives Regeneration for 20 * 5 = 100 ticks (5 s) at amplifier 4,
            // which is level V.
            DOG_MILK_BUCKET = register("dog_milk_bucket", Item.class,
                    new Item.Properties()
                            .stacksTo(1)
                            .craftRemainder(net.minecraft.world.item.Items.BUCKET)
                            .usingConvertsTo(net.minecraft.world.item.Items.BUCKET)
                            .food(new FoodProperties(2, 0.1f, false),
                                    new Consumable(1.6f,
                                            ItemUseAnimation.DRINK,
                                            SoundEvents.GENERIC_DRINK,
                                            true,
                                            Collections.singletonList(
                                                    new ApplyStatusEffectsConsumeEffect(
                                                            new MobEffectInstance(
                                                                    MobEffects.REGENERATION,
                                                                    20 * 5,
                                                                    4
                                                            )
                                                    )
                                            )))
            );

            // Drunk in 0.5 s for 10 hunger with no saturation, it returns a glass bottle and
            // applies Strength at amplifier 9 (level X) for 200 ticks, 10 s; it stacks to 16.
            CHRYSANTHEMUM_TEA = register("chrysanthemum_tea", Item.class,
                    new Item.Properties()
                            .stacksTo(16)
                            .usingConvertsTo(net.minecraft.world.item.Items.GLASS_BOTTLE)
                            .food(new FoodProperties(10, 0.0f, false),
                                    new Consumable(0.5f,
                                            ItemUseAnimation.DRINK,
                                            SoundEvents.GENERIC_DRINK,
                                            true,
                                            Collections.singletonList(
                                                    new ApplyStatusEffectsConsumeEffect(
                                                            new MobEffectInstance(
                                                                    MobEffects.STRENGTH,
                                                                    20 * 10,
                                                                    9
                                                            )
                                                    )
                                            )))
            );

            // Eaten in 1.6 s for 8 hunger; the side effect is Darkness at amplifier 0 for 60
            // ticks, 3 s.
            ECHO_STEAK = register("echo_steak", Item.class,
                    new Item.Properties()
                            .stacksTo(64)
                            .food(new FoodProperties(8, 0.8f, false),
                                    new Consumable(1.6f,
                                            ItemUseAnimation.EAT,
                                            SoundEvents.GENERIC_EAT,
                                            true,
                                            Collections.singletonList(
                                                    new ApplyStatusEffectsConsumeEffect(
                                                            new MobEffectInstance(
                                                                    MobEffects.DARKNESS,
                                                                    20 * 3,
                                                                    0
                                                            )
                                                    )
                                            )))

            );

            // Built through SpringAutumnSausage's Properties constructor and given no extra status
            // effect here; the teleport logic lives in that class.
            SPRING_AUTUMN_SAUSAGE = register("spring_autumn_sausage", SpringAutumnSausage.class,
                    new Item.Properties()
                            .stacksTo(1)
                            .food(new FoodProperties(4, 0.3f, false))
            );

            // Same as dog_milk_bucket, except that Regeneration uses amplifier 1 (level II)
            // instead of level V.
            STERILIZED_DOG_MILK_BUCKET = register("sterilized_dog_milk_bucket", Item.class,
                    new Item.Properties()
                            .stacksTo(1)
                            .craftRemainder(net.minecraft.world.item.Items.BUCKET)
                            .usingConvertsTo(net.minecraft.world.item.Items.BUCKET)
                            .food(new FoodProperties(2, 0.1f, false),
                                    new Consumable(1.6f,
                                            ItemUseAnimation.DRINK,
                                            SoundEvents.GENERIC_DRINK,
                                            true,
                                            Collections.singletonList(
                                                    new ApplyStatusEffectsConsumeEffect(
                                                            new MobEffectInstance(
                                                                    MobEffects.REGENERATION,
                                                                    20 * 5,
                                                                    1
                                                            )
                                                    )
                                            )))
            );

            // Zero nutrition and saturation, but the true flag lets it be consumed even on a full
            // hunger bar; its effects come from WildDogMilk.
            WILD_DOG_MILK_BUCKET = register(
                    "wild_dog_milk_bucket",
                    WildDogMilk.class,
                    new Item.Properties()
                            .stacksTo(1)
                            .food(new FoodProperties(0, 0f, true))
            );

            SPATIAL_UPGRADE_SMITHING_TEMPLATE = register("spatial_upgrade_smithing_template", Item.class, new Item.Properties().rarity(Rarity.UNCOMMON));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



    /**
     * A bare name becomes an id in the mod namespace, then a ResourceKey, then the registry entry;
     * each overload returns the registered item.
     */
    public static Item register(String name, Item item) {
        return register(Eternalfoodking.id(name), item);
    }

    public static Item register(Identifier identifier, Item item) {
        final ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, identifier);
        return register(key, item);
    }

    public static Item register(ResourceKey<@NotNull Item> key, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }

    /**
     * Builds the same key as the Identifier overload, so it can be set on Properties before the
     * item exists.
     */
    public static ResourceKey<Item> getItemID(String name) {
        return ResourceKey.create(Registries.ITEM, Eternalfoodking.id(name));
    }

    public static Item register(String name, Class<? extends Item> itemClass, Item.Properties properties) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        // The key must be on the properties before the constructor runs, because the item is
        // created from these properties.
        properties.setId(getItemID(name));
        // Requires a constructor that takes exactly Item.Properties. getDeclaredConstructor also
        // finds non-public ones, but newInstance then throws IllegalAccessException if the
        // constructor is not accessible from here.
        Constructor<? extends Item> constructor = itemClass.getDeclaredConstructor(Item.Properties.class);
        Item item = constructor.newInstance(properties);
        return register(name, item);
    }

    /**
     * Calling this only forces the static initializer above to run, and with it every
     * registration.
     */
    public static void registerAll() {
    }

}
