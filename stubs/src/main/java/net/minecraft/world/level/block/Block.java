// Stand-in for Minecraft's Block: its states, and the global state id map.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.IdMapper;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour {
    public static final IdMapper<BlockState> BLOCK_STATE_REGISTRY = new IdMapper<>();
    private final StateDefinition<Block, BlockState> stateDefinition;

    /**
     * States carry no properties here; Minecraft builds them from the block's property values.
     */
    protected Block(Properties properties, int stateCount) {
        List<BlockState> states = new ArrayList<>();
        for (int i = 0; i < stateCount; i++) {
            states.add(new BlockState(this));
        }
        stateDefinition = new StateDefinition<>(states);
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return stateDefinition;
    }
}
