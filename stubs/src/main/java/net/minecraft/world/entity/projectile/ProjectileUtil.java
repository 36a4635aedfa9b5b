// Stand-in for Minecraft's ProjectileUtil: only what this mod uses.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, float margin) {
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : level.getEntities(shooter, box, filter)) {
            double distance = entity.getBoundingBox().inflate(margin).clip(from, to).map(from::distanceToSqr).orElse(Double.MAX_VALUE);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = entity;
            }
        }
        // Returns a result holding only the entity, while Minecraft's result also carries the
        // point where the segment met it.
        return nearest == null ? null : new EntityHitResult(nearest);
    }
}
