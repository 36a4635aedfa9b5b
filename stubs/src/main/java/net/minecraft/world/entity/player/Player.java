// Stand-in for Minecraft's Player: two hands, an inventory and a game mode.
package net.minecraft.world.entity.player;

import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final Inventory inventory = new Inventory();
    private GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level) {
        super(level, 0.6f, 1.8f);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public GameType gameMode() {
        return gameMode;
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
    }

    public boolean hasInfiniteMaterials() {
        return gameMode == GameType.CREATIVE;
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // Spawns at the feet without motion, even for an empty stack; Minecraft drops from below
        // the eyes and returns null for an empty stack.
        ItemEntity entity = new ItemEntity(level, position().x(), position().y(), position().z(), stack);
        level.addFreshEntity(entity);
        return entity;
    }

    public void awardStat(Stat<?> stat) {
    }
}
