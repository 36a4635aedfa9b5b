/*
 * After the vanilla block entity types are built, adds every block in Blocks.SPACE_SHULKER_BOXES
 * to the shulker box type's set of valid blocks, so those blocks can carry the vanilla shulker box
 * block entity. The set is a private field, so it is reached by reflection; any exception is
 * printed and startup continues.
 */
package com.dratadex.eternalfoodking.mixin;

import com.dratadex.eternalfoodking.Blocks;

import java.lang.reflect.Field;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.BlockEntityTypes;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockEntityTypes.class)
public class BlockEntityTypesMixin {
    @Shadow
    @Final
    public static BlockEntityType<ShulkerBoxBlockEntity> SHULKER_BOX;

    /**
     * Runs at the tail of the static initializer, once SHULKER_BOX has been assigned; before that
     * point it would still be null.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void addSpaceShulkerBoxesToValidBlocks(CallbackInfo ci) {
        try {
            // 通过反射获取 validBlocks 字段
            Field validBlocksField = BlockEntityType.class.getDeclaredField("validBlocks");
            validBlocksField.setAccessible(true);

            // 获取 SHULKER_BOX 的 validBlocks 集合
            Set<Block> validBlocks = (Set<Block>) validBlocksField.get(SHULKER_BOX);

            // 将空间潜影盒方块添加到 validBlocks 中
            validBlocks.addAll(Blocks.SPACE_SHULKER_BOXES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
