// Stand-in for Minecraft's ServerPlayer: only what this mod uses.
package net.minecraft.server.level;

import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ServerPlayer extends Player {
    /** The last overlay message sent to this player. */
    public Component overlayMessage;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /**
     * Empty body; Minecraft's die also drops loot and may announce the death.
     */
    public void die(DamageSource damageSource) {
    }

    /**
     * Writes nothing; Minecraft saves the player's data here.
     */
    public void addAdditionalSaveData(ValueOutput output) {
    }

    public void readAdditionalSaveData(ValueInput input) {
    }

    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean setCamera) {
        this.level = level;
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        return true;
    }

    public void sendOverlayMessage(Component message) {
        overlayMessage = message;
    }
}
