package com.dratadex.eternalfoodking.mixin;

import com.dratadex.eternalfoodking.imixin.IBucketItemMixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Implementing IBucketItemMixin brings IonUse into BucketItem, since this mixin class declares no
 * method of that name itself.
 */
@Mixin(BucketItem.class)
public class BucketItemMixin implements IBucketItemMixin {

    /**
     * Cancellable at HEAD: when IonUse sets a result, an empty bucket aimed at an adult wolf milks
     * it and the vanilla bucket use never runs.
     */
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void onUse(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        IonUse(level, player, hand, cir);
    }
}
