// Stand-in for Minecraft's Wolf: an adult or a baby.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Wolf extends LivingEntity {
    private boolean baby;

    public Wolf(Level level) {
        super(level, 0.6f, 0.85f);
    }

    public boolean isBaby() {
        return baby;
    }

    public void setBaby(boolean baby) {
        this.baby = baby;
    }
}
