/*
 * Lets a player milk an adult wolf with an empty bucket, as a default method meant to be called
 * from an item-use hook with a Mixin callback. It casts a ray from the player's eyes up to five
 * blocks for a non-spectator wolf. On a hit with an adult wolf it plays the cow milking sound,
 * counts the item use, takes one bucket unless the player has infinite materials, and sets the
 * callback's return value. When no adult wolf is hit, the callback is left untouched.
 */
package com.dratadex.eternalfoodking.imixin;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public interface IBucketItemMixin {
    default void IonUse(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.getItem() != Items.BUCKET)
            return;

        double reach = 5.0D;
        Vec3 eye = player.getEyePosition();
        Vec3 view = player.getViewVector(1.0F);
        Vec3 end = eye.add(view.scale(reach));
        AABB search = player.getBoundingBox().inflate(reach);

        // The search box is the player's bounding box grown by the reach in every direction, the
        // filter keeps only non-spectator wolves, and 0.0F adds no extra margin around each
        // target's box.
        EntityHitResult hit = ProjectileUtil.getEntityHitResult(
                level, player, eye, end, search,
                e -> e instanceof Wolf && !e.isSpectator(),
                0.0F
        );

        if (hit == null)
            return;

        Entity e = hit.getEntity();
        // Baby wolves can still be hit by the ray but are ignored here, so no result is set for
        // them.
        if (e instanceof Wolf wolf && !wolf.isBaby()) {
            player.playSound(SoundEvents.COW_MILK, 1.0F, 1.0F);
            player.awardStat(Stats.ITEM_USED.get(stack.getItem()));

            // Players with infinite materials keep their bucket, while in survival a stack of 1
            // shrinks to 0 and becomes empty.
            boolean survival = !player.hasInfiniteMaterials();
            if (survival)
                stack.shrink(1);

            ItemStack milkBucket = new ItemStack(com.dratadex.eternalfoodking.Items.DOG_MILK_BUCKET);
            ItemStack resultStack;

            // If the shrink emptied the hand, the milk bucket takes its place directly; otherwise
            // the remaining buckets stay in hand and the milk goes to the inventory, or is dropped
            // when it does not fit.
            if (stack.isEmpty()) {
                resultStack = milkBucket;
            } else {
                if (!player.getInventory().add(milkBucket)) {
                    player.drop(milkBucket, false);
                }
                resultStack = stack;
            }

            cir.setReturnValue(InteractionResult.SUCCESS.heldItemTransformedTo(resultStack));
        }
    }
}
