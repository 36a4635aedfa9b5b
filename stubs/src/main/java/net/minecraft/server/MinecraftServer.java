// Stand-in for Minecraft's MinecraftServer: three levels and the player list.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = Map.of(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD),
            Level.NETHER, new ServerLevel(this, Level.NETHER), Level.END, new ServerLevel(this, Level.END));
    private final PlayerList playerList = new PlayerList(this);

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return getLevel(Level.OVERWORLD);
    }

    public PlayerList getPlayerList() {
        return playerList;
    }
}
