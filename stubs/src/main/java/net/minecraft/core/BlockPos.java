// Stand-in for Minecraft's BlockPos: packs x, z in 26 bits and y in 12.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

/**
 * As a record, toString gives BlockPos[x=1, y=2, z=3]; Minecraft gives BlockPos{x=1, y=2, z=3}.
 */
public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public static BlockPos containing(Vec3 position) {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
    }

    public long asLong() {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public static BlockPos of(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
