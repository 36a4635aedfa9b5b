// Stand-in for Minecraft's BucketItem: no fluids here, so using it passes.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BucketItem extends Item {
    public BucketItem(Properties properties) {
        super(properties);
    }

    /**
     * Always passes here; Minecraft's bucket picks up or places fluid.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }
}
