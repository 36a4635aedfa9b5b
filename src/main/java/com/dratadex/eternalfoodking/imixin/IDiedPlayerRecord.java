/*
 * Accessor contract for a per-player stack of death records, implemented on ServerPlayer through a
 * mixin.
 */
package com.dratadex.eternalfoodking.imixin;

import com.dratadex.eternalfoodking.PlayerDiedRecord;

import java.util.Stack;

public interface IDiedPlayerRecord {

    Stack<PlayerDiedRecord> getDiedRecord();

    void addDiedRecord(PlayerDiedRecord record);
}
