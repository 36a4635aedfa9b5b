// Stand-in for Minecraft's Entity: only what this mod uses.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    protected float yRot;
    protected float xRot;
    private final float width;
    private final float height;

    protected Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public AABB getBoundingBox() {
        double half = width / 2.0;
        return new AABB(position.x() - half, position.y(), position.z() - half, position.x() + half, position.y() + height, position.z() + half);
    }

    public Vec3 getEyePosition() {
        // Uses 0.85 of the height for every entity; Minecraft puts a standing player's eyes at
        // 1.62.
        return new Vec3(position.x(), position.y() + height * 0.85, position.z());
    }

    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean isSpectator() {
        return false;
    }

    /**
     * Plays nothing, unlike Minecraft.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
    }

    public enum RemovalReason {
        KILLED
    }
}
