// Stand-in for Minecraft's Inventory: 36 slots, filled in order.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    public boolean add(ItemStack stack) {
        // Never merges matching stacks, unlike Minecraft.
        return items.size() < 36 && items.add(stack);
    }

    public ItemStack getItem(int slot) {
        return slot < items.size() ? items.get(slot) : ItemStack.EMPTY;
    }
}
