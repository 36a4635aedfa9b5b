// Stand-in for Minecraft's Blocks: only the vanilla shulker box.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block SHULKER_BOX = new ShulkerBoxBlock(null, BlockBehaviour.Properties.of());

    static {
        SHULKER_BOX.getStateDefinition().getPossibleStates().forEach(Block.BLOCK_STATE_REGISTRY::add);
    }
}
