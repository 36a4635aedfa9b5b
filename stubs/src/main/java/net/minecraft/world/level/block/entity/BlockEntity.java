// Stand-in for Minecraft's BlockEntity: only what this mod uses.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockState blockState;

    /**
     * Position and type aren't kept; Minecraft keeps both.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        if (!type.validBlocks.contains(state.getBlock())) {
            throw new IllegalStateException("Invalid block entity state: " + state.getBlock());
        }
        blockState = state;
    }

    public BlockState getBlockState() {
        return blockState;
    }
}
