/*
 * Gives each server player a stack of death records, pushing one at the end of every die call with
 * the dimension type's registered name and the block position containing the player. The stack is
 * saved as a DiedRecord list of strings built from each record's toString, and is rebuilt on load
 * through the PlayerDiedRecord string constructor, so those two must stay inverse. PlayerListMixin
 * reads the stack through IDiedPlayerRecord to copy it onto the respawned player.
 */
package com.dratadex.eternalfoodking.mixin;

import com.dratadex.eternalfoodking.PlayerDiedRecord;
import com.dratadex.eternalfoodking.imixin.IDiedPlayerRecord;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Stack;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public class ServerPlayerMixin implements IDiedPlayerRecord {

    @Inject(
            method = "die",
            at = @At("RETURN"),
            remap = false
    )
    void onDie(DamageSource damageSource, CallbackInfo ci) {
        // BlockPos.containing floors each coordinate, e.g. (10.7, 64.0, -3.2) gives (10, 64, -4).
        addDiedRecord(new PlayerDiedRecord(((Player) (Object) this).level().dimensionTypeRegistration().getRegisteredName(), BlockPos.containing(((Player) (Object) this).position())));
    }

    /**
     * Records sit in order of death, oldest at the bottom; only onReadNbt limits how many are
     * kept.
     */
    @Unique
    private final Stack<PlayerDiedRecord> diedRecord = new Stack<>();

    @Override
    public Stack<PlayerDiedRecord> getDiedRecord() {
        return diedRecord;
    }

    @Override
    public void addDiedRecord(PlayerDiedRecord record) {
        diedRecord.add(record);
    }


    @Inject(
            method = "addAdditionalSaveData",
            at = @At("HEAD"),
            remap = false
    )
    private void onWriteNbt(ValueOutput output, CallbackInfo ci) {
        // Written at HEAD before the vanilla fields, iterating the stack from bottom (oldest) to
        // top.
        ValueOutput.TypedOutputList<String> recordNbt = output.list("DiedRecord", Codec.STRING);
        for (PlayerDiedRecord record : diedRecord) {
            recordNbt.add(record.toString());
        }
    }

    @Inject(
            method = "readAdditionalSaveData",
            at = @At("HEAD"),
            remap = false
    )
    private void onReadNbt(ValueInput input, CallbackInfo ci) {
        // Cleared first so a reload does not append to records already in memory; a missing
        // DiedRecord key reads as an empty list.
        diedRecord.clear();
        List<String> recordNbt = input.read("DiedRecord", Codec.STRING.listOf()).orElse(List.of());
        for (String s : recordNbt) {
            diedRecord.add(new PlayerDiedRecord(s));
            // Stops once 100 entries are loaded, so only the first 100 saved, which are the
            // oldest, are kept, e.g. a saved list of 120 loads its first 100.
            if(diedRecord.size() >= 100) break;
        }
    }
}
