/*
 * Lets automation insert any item into a space shulker box through any face, including items the
 * vanilla shulker box check would refuse, by answering canPlaceItemThroughFace as true before that
 * check runs.
 */
package com.dratadex.eternalfoodking.mixin;

import com.dratadex.eternalfoodking.Blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ShulkerBoxBlockEntity.class)
public class SkulkerBoxBlockEntityMixin {

    @Inject(method = "canPlaceItemThroughFace", at = @At("HEAD"), cancellable = true)
    private void canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction face, CallbackInfoReturnable<Boolean> cir) {
        ShulkerBoxBlockEntity shulkerBoxBlockEntity = (ShulkerBoxBlockEntity) (Object)this;
        // For ordinary shulker boxes the callback is left untouched and the vanilla rule decides;
        // setting the value on this cancellable callback skips the vanilla body.
        if(Blocks.SPACE_SHULKER_BOXES.contains(shulkerBoxBlockEntity.getBlockState().getBlock())){
            cir.setReturnValue(true);
        }
    }
}
