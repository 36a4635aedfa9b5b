// Stand-in for Minecraft's ShulkerBoxBlockEntity: only what this mod uses.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.state.BlockState;

public class ShulkerBoxBlockEntity extends BlockEntity {
    public ShulkerBoxBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityTypes.SHULKER_BOX, pos, state);
    }

    /**
     * Skips Minecraft's canFitInsideContainerItems check, so only shulker box items are refused.
     */
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction face) {
        return !(stack.getItem() instanceof BlockItem item && item.getBlock() instanceof ShulkerBoxBlock);
    }
}
