package com.dratadex.eternalfoodking;

import java.lang.reflect.Field;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.IdMapper;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point; registration happens at class load of Items and Blocks, and the state map step
 * must come after both.
 */
public class Eternalfoodking implements ModInitializer {
    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final String MOD_ID = "eternalfoodking";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        Items.registerAll();
        Blocks.registerAll();
        // Must follow Blocks.registerAll, since it reads SPACE_SHULKER_BOXES, which is only filled
        // by the Blocks static block.
        addBlockStatesToIdMap();
    }


    /**
     * Looks up the static field by its exact name through reflection; if the name is absent the
     * lookup throws and startup fails with the wrapped exception.
     */
    private static void addBlockStatesToIdMap() {
        try {
            // 通过反射获取Block类中的现有BLOCK_STATE_REGISTRY字段
            Field field = Block.class.getDeclaredField("BLOCK_STATE_REGISTRY");
            // 取消Java语言访问检查
            field.setAccessible(true);

            // 获取原有的静态注册表实例
            @SuppressWarnings("unchecked")
            IdMapper<BlockState> idMapper = (IdMapper<BlockState>) field.get(null);

            // 为所有自定义方块添加状态到ID映射
            for (Block block : Blocks.SPACE_SHULKER_BOXES) {
                // 遍历该方块所有可能的状态
                for (BlockState state : block.getStateDefinition().getPossibleStates()) {
                    // 检查该状态是否已经注册，如果没有则添加到映射中
                    if (idMapper.getId(state) == -1) {
                        // States already present keep their ID; only missing ones are appended, so
                        // running this twice adds nothing new.
                        idMapper.add(state);
                    }
                }
            }
        } catch (Exception e) {
            // 如果过程中出现任何异常，抛出运行时异常
            throw new RuntimeException("Failed to add custom block states to network ID map", e);
        }
    }

    /**
     * All mod identifiers share the "eternalfoodking" namespace, for example id("echo_steak")
     * gives eternalfoodking:echo_steak.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }


}
