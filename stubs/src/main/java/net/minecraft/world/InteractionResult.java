// Stand-in for Minecraft's InteractionResult: only what this mod uses.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public record InteractionResult(boolean consumesAction, ItemStack heldItem) {
    public static final InteractionResult SUCCESS = new InteractionResult(true, null);
    public static final InteractionResult PASS = new InteractionResult(false, null);

    public InteractionResult heldItemTransformedTo(ItemStack stack) {
        return new InteractionResult(consumesAction, stack);
    }
}
