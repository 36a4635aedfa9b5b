/*
 * Registers one shulker box block per dye color, each with a matching block item that stacks to
 * one, and collects the registered blocks in SPACE_SHULKER_BOXES. All of this happens in the
 * static initializer when the class first loads. The item side takes its key from Items.getItemID,
 * so the block and its item share the same mod-namespaced name.
 */
package com.dratadex.eternalfoodking;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Set<Block> SPACE_SHULKER_BOXES = new HashSet<>();

    public static ResourceKey<Block> getBlockID(String name) {
        return ResourceKey.create(Registries.BLOCK, Eternalfoodking.id(name));
    }

    /**
     * Calling this forces the class to initialize, which runs the static block and so performs
     * every registration; a later call does nothing more.
     */
    public static void registerAll() {
    }

    public static Block register(String name, Block block, Item.Properties properties) {
        Registry.register(BuiltInRegistries.ITEM, Eternalfoodking.id(name), new BlockItem(block, properties.setId(Items.getItemID(name))));
        return Registry.register(BuiltInRegistries.BLOCK, Eternalfoodking.id(name), block);
    }

    public static Block register(String name, Block block, int maxcount) {
        return register(name, block, new Item.Properties().stacksTo(maxcount));
    }

    // 静态初始化块，在类首次加载时执行
    static {
        for (DyeColor color : DyeColor.values()) {
            // For example WHITE gives white_space_shulker_box, used as the id for both the block
            // and its item.
            String name = color.getName() + "_space_shulker_box";
            // 创建方块对象，复制原版潜影盒的属性
            Block block =new ShulkerBoxBlock(color, BlockBehaviour.Properties.ofFullCopy(net.minecraft.world.level.block.Blocks.SHULKER_BOX).setId(getBlockID(name)));
            // 注册方块
            block = register(name,block,1);
            SPACE_SHULKER_BOXES.add(block);
        }
    }

}
