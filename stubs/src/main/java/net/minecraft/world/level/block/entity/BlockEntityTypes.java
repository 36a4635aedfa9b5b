// Stand-in for Minecraft's block entity types: only the shulker box's.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.block.Blocks;

public class BlockEntityTypes {
    public static final BlockEntityType<ShulkerBoxBlockEntity> SHULKER_BOX = new BlockEntityType<>(Blocks.SHULKER_BOX);
}
