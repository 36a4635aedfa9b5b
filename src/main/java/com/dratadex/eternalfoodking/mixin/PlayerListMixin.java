/*
 * Carries a player's death records over to the new ServerPlayer object that respawn returns. After
 * respawn finishes, the old object's records are copied into the new object's stack in the same
 * order, so the history kept by ServerPlayerMixin survives the swap.
 */
package com.dratadex.eternalfoodking.mixin;

import com.dratadex.eternalfoodking.PlayerDiedRecord;
import com.dratadex.eternalfoodking.imixin.IDiedPlayerRecord;

import java.util.Stack;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerList.class)
public class PlayerListMixin {

    //获取旧实体并复制到新实体
    @Inject(
            method = "respawn",
            at = @At("RETURN"),
            remap = false
    )
    private void onRespawn(ServerPlayer serverPlayer, boolean keepAllPlayerData, Entity.RemovalReason removalReason, CallbackInfoReturnable<ServerPlayer> cir)
    {
        // The new player only exists as the injected method's return value, which is why the hook
        // runs at RETURN.
        ServerPlayer newPlayer = cir.getReturnValue();

        IDiedPlayerRecord diedPlayer = ((IDiedPlayerRecord) serverPlayer);
        IDiedPlayerRecord newDiedPlayer = ((IDiedPlayerRecord) newPlayer);
        Stack<PlayerDiedRecord> oldRecords = diedPlayer.getDiedRecord();
        // With no old records the new stack is left as it is; otherwise it is cleared first so
        // nothing is duplicated, e.g. old [A, B] gives new [A, B] whatever the new stack held
        // before.
        if(oldRecords!=null&&!oldRecords.isEmpty()){
            Stack<PlayerDiedRecord> newRecords = newDiedPlayer.getDiedRecord();
            newRecords.clear();
            newRecords.addAll(oldRecords);
        }
    }
}
