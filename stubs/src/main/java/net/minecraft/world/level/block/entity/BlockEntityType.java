// Stand-in for Minecraft's BlockEntityType: its valid blocks.
package net.minecraft.world.level.block.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.level.block.Block;

public class BlockEntityType<T extends BlockEntity> {
    final Set<Block> validBlocks;

    public BlockEntityType(Block... validBlocks) {
        this.validBlocks = new HashSet<>(List.of(validBlocks));
    }
}
