/*
 * Holds a death location as a dimension name plus a block position, and converts it to and from
 * the text form name#packedPos.
 */
package com.dratadex.eternalfoodking;

import lombok.Getter;
import net.minecraft.core.BlockPos;

public class PlayerDiedRecord {
    private final String level;
    @Getter
    private final BlockPos pos;

    public String getLevel(){
        return this.level;
    }

    public PlayerDiedRecord(String str) {
        // Limit 2 splits only at the first '#'; if the string has no '#', split[1] does not exist.
        var split = str.split("#",2);
        level = split[0];
        pos = BlockPos.of(Long.parseLong(split[1]));
    }

    public PlayerDiedRecord(String level, BlockPos pos){
        this.level = level;
        this.pos = pos;
    }

    @Override
    public String toString(){
        return level+"#"+pos.asLong();
    }
}
