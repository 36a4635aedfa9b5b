// Stand-in for Minecraft's ShulkerBoxBlock: one state per Direction.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ShulkerBoxBlock extends Block {
    /**
     * The colour is dropped, though Minecraft's box keeps it.
     */
    public ShulkerBoxBlock(DyeColor color, Properties properties) {
        super(properties, Direction.values().length);
    }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ShulkerBoxBlockEntity(pos, state);
    }
}
